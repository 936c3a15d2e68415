/*
 * Holds one user's account, coin, VIP, payment and popup values as a data class, with invite data
 * nested in an InviteTab; equality and copy() cover every field.
 */
package com.fenvozo.networklibrary.entity

/**
 * Every parameter has a default, so UserInfo() builds an empty record, and the var fields can be
 * changed in place afterwards.
 */
data class UserInfo(
        val avatar: String ="",
        var coin:Int = 0,
        val last_login_time: String = "",
        val nick: String = "",
        val user_name: String = "",
        val account_type:Int=0,
        val uid: Int = 0,
        var user_identity: Int = 0,
        var vip_type:Int = 0,
        var vip_expire_at: String = "",
        var vip_recharge_status: Int = 0,
        var vip_recharge_message: String = "",  // 续费文案
        var has_pay:Int =0,  // 是否有支付过
        var bonus:Int =0,
        val has_bind_account:Int = 0,
        val sub_vip_type:Int = 0,
        val sub_vip_expire_at:Long = 0,
        val sign_prize:Int = 0,
        val invite_tab:InviteTab = InviteTab(),
        var open_unlock_popup: Int = 0,
        var open_recharge_popup: Int = 0,
        val user_group: Int = 0,
        val bonus_task: Int = 0
)
