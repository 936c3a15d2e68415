package com.fenvozo.networklibrary.entity

// 金币明细列表对象
data class BonusHistory(
    val flow_type: Int = 0,
    val is_expired: Int = 0,
    val bonus: String = "+0",
    val used_bonus: String = "0",
    val created_at: Long = 0L,
    val expired_at: Long = 0L,

    val flow_type_name: String = ""
)
