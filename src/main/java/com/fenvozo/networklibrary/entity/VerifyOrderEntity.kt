/*
 * Carries an order check result: ids, coins, VIP expiry, bonus and trade type.
 */
package com.fenvozo.networklibrary.entity

/**
 * Every field has a default, so VerifyOrderEntity() builds an empty result; only trade_type
 * defaults to 1, not 0.
 */
data class VerifyOrderEntity(
        val order_id:String ="",
        val trade_no:String ="",
        val coin:Int =0 ,
        val is_vip_order:Int = 0,
        val vip_expire_at:String = "",
        val bonus:Int = 0,
        val trade_type:Int = 1
)
