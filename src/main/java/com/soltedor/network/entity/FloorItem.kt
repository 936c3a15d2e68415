package com.soltedor.network.entity

/**
 * @packageName com.fenvozo.networklibrary.entity
 *
 * One series card of a floor; position, is_show_pos and last are set by the list code.
 */
data class FloorItem(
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
    val icon_text: String = "",
    val icon_color: String? = "",
    val tag: String? = "",
    val tag_list: List<String>? = null,
    val series_topic: String? = "",
    val content_type: Int = 0,
    val ext: Ext? = null,
    var position: Int = 0,
    var is_show_pos: Boolean = false,
    var last: Boolean = false,
)
