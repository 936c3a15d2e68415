/*
 * Result of signing in: coins awarded plus a Long expiry value, both mutable.
 */
package com.soltedor.network.entity

data class SignResultEntity(
    var prize_coin: Int = 0,
    var bonus_expired_at: Long = 0 // 高额金币弹窗有效时间
)
