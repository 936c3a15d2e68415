package com.soltedor.network.entity

/**
 * The amount fields are strings rather than numbers, so callers parse them before any arithmetic.
 */
data class BonusHistory(
    val flow_type: Int = 0, //金额类型 2001:收入 2002:消耗 2003:过期扣除
    val is_expired: Int = 0, //是否过期 1:过期
    val bonus: String? = "", //本次获取 / 消耗金币数
    val used_bonus: String? = "", //过期时消耗的金币数
    val created_at: Long = 0, //时间
    val expired_at: Long = 0, //过期时间
    val flow_type_name: String? = "" //金额类型 bonus 获得具体名称
)
