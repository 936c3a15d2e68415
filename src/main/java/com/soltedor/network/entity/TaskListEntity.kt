/*
 * Groups task lists by kind, with a TaskExt of counts for each ad task group.
 */
package com.soltedor.network.entity

/**
 * Every list and every TaskExt default to null, so readers must handle them being missing, while
 * starmobi_task_group defaults to an empty string.
 */
data class TaskListEntity(
    val daily_task: List<TaskEntity>? = null,
    val single_task: List<TaskEntity>? = null,
    val watch_task: List<TaskEntity>? = null,
    val is_sign_notice: Int = 0,
    val starmobi_task_group: String? = "",
    val ad_task_ext: TaskExt? = null,
    val ad_hunt_mo_bi_task_ext: TaskExt? = null,
    val ad_net_bits_task_ext: TaskExt? = null,
    val ad_adsense_task_ext: TaskExt? = null,
    val sign_ad_task: List<TaskEntity>? = null,
    val sign_ad_task_ext: TaskExt? = null,
)
