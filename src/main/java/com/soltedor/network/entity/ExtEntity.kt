package com.soltedor.network.entity

/**
 * Each amount defaults to zero when absent, so zero cannot be told apart from a missing field.
 */
data class ExtEntity(
    val coin: Int = 0,//金币
    val bonus: Int = 0,//奖励
    val original_bonus: Int = 0,//原收益
    val total_bonus: Int = 0,//总收益
    val instantly_bonus: Int = 0,//即时收益
    val other_bonus: Int = 0,//其他收益
)
