/*
 * Describes one sign-in day; is_sign and the two trailing fields stay mutable for local updates.
 */
package com.soltedor.network.entity

data class SignItemEntity(
    val date: String? = "",
    val day: Int = 0,
    var is_sign: Int = 0,
    val prize: String? = "",
    var signingDayPosition: Int = 1, //签到天数位置
    var isSpecial: Boolean = false //是否是特殊补签
)
