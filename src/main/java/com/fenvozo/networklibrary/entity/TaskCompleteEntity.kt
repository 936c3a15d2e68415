/*
 * Immutable task-completion result: coin count, progress text and status code.
 */
package com.fenvozo.networklibrary.entity

data class TaskCompleteEntity(
    val coin: Int = 0,
    val progress: String = "",
    val status: Int = 0
)
