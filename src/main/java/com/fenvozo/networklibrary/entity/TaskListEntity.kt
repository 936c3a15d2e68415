package com.fenvozo.networklibrary.entity

/**
 * 任务类
 */
data class TaskListEntity(
    val daily_task: MutableList<TaskEntity> = mutableListOf(),
    val single_task: MutableList<TaskEntity> = mutableListOf(),
    val watch_task: MutableList<TaskEntity> = mutableListOf(),
    val is_sign_notice: Int = 0
)
