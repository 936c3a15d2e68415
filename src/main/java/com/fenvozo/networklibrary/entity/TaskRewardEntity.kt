package com.fenvozo.networklibrary.entity

/**
 * 任务奖励
 */
class TaskRewardEntity(
    val coin: Int = 0,
    val bonus_expired_at: Long = 0
)
