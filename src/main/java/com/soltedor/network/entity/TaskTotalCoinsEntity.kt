/*
 * Wraps a single total coin count, which defaults to 0.
 */
package com.soltedor.network.entity

data class TaskTotalCoinsEntity(
    val total_coins: Int = 0,
)
