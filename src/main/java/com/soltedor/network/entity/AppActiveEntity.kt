/*
 * Describes one in-app activity: its image, jump target, timing and status flags for each screen.
 */
package com.soltedor.network.entity

/**
 * isClose alone is var, so it can change after the activity is created.
 */
data class AppActiveEntity(
    val id: Int = 0,
    val image: String? = "",
    val jump_type: String? = "",
    val url: String? = "",
    val every_hour: Int = 0,
    val pop_time: Int = 0,
    val series_id: Int = 0,
    val end_time: Long = 0L,
    val active_type: String? = "",
    val home_status: Int = 0,
    val foryou_status: Int = 0,
    val play_status: Int = 0,
    var isClose: Boolean = false
)
