/*
 * Holds an account's login and status data as a data class. Every property has a default, so an
 * instance can be built with no arguments, and its var properties can be changed after
 * construction.
 */
package com.soltedor.network.entity

/**
 * The nullable strings default to an empty string rather than null, and traffic_source alone
 * defaults to 1.
 */
data class RegisterEntity(
    val account_type: Int = 0,
    val token: String? = "",
    val avatar: String? ="",
    var coin : Int = 0,
    val last_login_time: String? ="",
    val nick: String? = "",
    val user_name: String ? = "",
    val uid: Int = 0,
    val public_uid : String? = "",
    val bonus: Int = 0,
    var has_pay: Int = 0,
    var open_unlock_popup: Int = 0,
    var open_recharge_popup: Int = 0,
    var user_group: Int = 0,
    val open_comment: Int = 0,
    val user_group_extended: Int = 0,
    var user_identity: Int = 0,
    var vip_type: Int = 0,
    var vip_expire_at: String? = "",
    val sub_vip_type: Int = 0,
    val country_level: Int = 0,
    var traffic_source: Int = 1,
    var sub_info_ad_visible: Int = 0
)
