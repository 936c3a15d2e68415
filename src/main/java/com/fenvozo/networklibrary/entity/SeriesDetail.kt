/*
 * Holds one series' detail, with empty, zero or "0" defaults so that any field left unset still
 * gives a usable object.
 */
package com.fenvozo.networklibrary.entity

/**
 * The collect, series-number and unlock fields are var, so they can be changed in place after the
 * object is built.
 */
data class SeriesDetail(
    val cover: String = "",
    val description: String = "",
    var is_collect: Int = 0,
    var collect_num: Int = 0,
    var collect_num_str: String = "0",
    var last_series_no: Int = 0,
    val serial_status: Int = 0,
    val series_id: Int =0,
    val series_name: String = "",
    val unit_price: Int = 0,
    val current_range_id: Int = 0,
    val recently_series_no: Int = 0,
    var current_series_no:Int = 0,
    var has_unlock_history: Int = 0,
    var max_can_play_series_no: Int = 0
)
