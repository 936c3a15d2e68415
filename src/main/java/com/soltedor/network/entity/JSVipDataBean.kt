/*
 * VIP status as an integer flag and type, plus an expiry string.
 */
package com.soltedor.network.entity

data class JSVipDataBean(
    var isVip: Int = 0,
    var vipType: Int = 0,
    var vipExpireTime: String = "",
)
