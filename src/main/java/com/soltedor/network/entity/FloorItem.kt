package com.fenvozo.networklibrary.entity

/**
 * @packageName com.fenvozo.networklibrary.entity
 */
class FloorItem(
    val id: Int = 0,
    val series_id: Int = 0,
    val icon: String = "",
    val sort: Int = 0,
    val lang: String = "",
    val video_type: Int = 0,
    val series_name: String = "",
    val description: String = "",
    val cover: String = "",
    val progress: String = "",
    val watch_num: String = "",
    val last_series_no: Int = 0,
    val watch_series_no: Int = 0,
    val show_video_type: Int = 0,
    val icon_type: Int = 0,
    val icon_text: String = ""
)
