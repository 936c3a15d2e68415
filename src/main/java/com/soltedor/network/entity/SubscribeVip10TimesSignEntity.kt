package com.soltedor.network.entity

/*
 * prize_bonus 额外赠送的金币
 * bonus_expired_at 赠送金币过期时间戳
 */
data class SubscribeVip10TimesSignEntity (
    val prize_bonus: Int = 0,
    val bonus_expired_at: Long = 0,
)
