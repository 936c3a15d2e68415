/*
 * Describes the account returned on registration; only account_type and token are required, and
 * other fields fall back to empty strings or zero.
 */
package com.fenvozo.networklibrary.entity

data class RegisterEntity(
    val account_type: Int,
    val token: String,
    val avatar: String = "",
    var coin: Int = 0,
    val last_login_time: String = "",
    val nick: String = "",
    val user_name: String = "",
    val uid: Int = 0,
    val bonus: Int = 0,
    var has_pay:Int = 0,
    var open_unlock_popup:Int = 0,
    var open_recharge_popup:Int = 0,
    var user_group:Int = 0
)
