/*
 * Holds one task record with its reward coins, status, expiry, popup flags and optional sub-tasks.
 */
package com.soltedor.network.entity

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor.
 */
data class SearchTaskEntity(
    val task_id: Int = 0,
    val title: String? = "",
    val description: String? = "",
    val coin: Int = 0,
    val status: Int = 0,
    val bonus_expired_at: Long = 0L,
    var play_popup_status: Int = 0,
    var foryou_popup_status: Int = 0,
    val sub_task_list: List<SeriesTaskEntity>? = null
)
