/*
 * Holds bonus, status and sub_status integers, each defaulting to zero.
 */
package com.soltedor.network.entity

data class TaskCompleteEntityV2(
    val bonus: Int = 0,
    val status: Int = 0,
    val sub_status: Int = 0
)
