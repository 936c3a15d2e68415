/*
 * Holds a coin count, progress text and status code, defaulting to zero or empty.
 */
package com.soltedor.network.entity

data class TaskCompleteEntity(
    val coin: Int = 0,
    val progress: String? = "",
    val status: Int = 0
)
