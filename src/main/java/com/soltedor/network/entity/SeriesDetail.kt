/*
 * Carries a series' detail and viewer state; every field has a default, so it can be built with no
 * arguments, and only the collect, unlock and current-episode fields are var.
 */
package com.soltedor.network.entity

data class SeriesDetail(
    val cover: String?="",
    val description: String?="",
    var is_collect: Int=0,
    var collect_num: Int=0,
    var collect_num_str: String?="0",
    /**
     * 最高解锁集数
     */
    var last_series_no: Int=0,
    val serial_status: Int=0,
    val series_id: Int=0,
    val series_name: String?="",
    val unit_price: Int=0,
    val current_range_id: Int=0,
    /**
     * 最近观看集数
     */
    val recently_series_no: Int=0,
    /**
     * 当前集
     */
    var current_series_no: Int=0,

    var has_unlock_history: Int = 0,
    var max_can_play_series_no:Int = 0
)
