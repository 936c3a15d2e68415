/*
 * Carries a coin reward and a bonus expiry, both defaulting to 0.
 */
package com.soltedor.network.entity

data class TaskRewardEntity(
    val coin: Int = 0,
    val bonus_expired_at: Long = 0
)
