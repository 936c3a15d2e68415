/*
 * Holds a nullable mutable ChargeItemEntity list beside info, vip_info and top_info items; every
 * property is defaulted, so a no-argument instance works.
 */
package com.fenvozo.networklibrary.entity

data class ChargeListEntity (
    val list: MutableList<ChargeItemEntity>? = mutableListOf(),
    val can_join_activity: Int =0,
    val expire_at: Long =0L,
    val info: ChargeItemEntity = ChargeItemEntity(),
    val vip_info: ChargeItemEntity? = ChargeItemEntity(),
    var top_info: ChargeItemEntity? = ChargeItemEntity(),
    val promotion_type: Int = 0,
    val banner_image_url:String=""
)
