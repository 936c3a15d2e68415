/*
 * Holds one series watch-history record; only is_collect, isMoreItem, isEditing and isSelect can
 * change after construction, and every field defaults to zero, false or empty.
 */
package com.fenvozo.networklibrary.entity

data class History(
    val cover: String = "",
    var is_collect: Int = 0,
    val progress: String = "",
    val series_id: Int = 0,
    val series_name: String = "",
    var isMoreItem: Boolean = false,
    val watch_num: String = "",
    val last_series_no: Int = 0,
    val section_num: Int = 0,
    val watch_process: String = "",
    val video_type: Int = 0,
    val series_no: Int = 0,
    var isEditing: Boolean = false,
    var isSelect: Boolean = false
)
