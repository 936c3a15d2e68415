/*
 * One history entry: val fields are fixed once built, while is_collect, tags and the editing,
 * selection and more-item flags are var and can change in place.
 */
package com.soltedor.network.entity

data class History(
    val cover: String? = "",
    var is_collect: Int = 0,
    val progress: String? = "",
    val series_id: Int = 0,
    val series_name: String? = "",
    var isMoreItem: Boolean = false,
    val watch_num: String? = "",
    val last_series_no: Int = 0,
    val section_num: Int = 0,
    val watch_process: String? = "", //当前集数 /剧集集数
    val video_type: Int = 0,
    val series_no: Int = 0,
    var isEditing: Boolean = false,
    var tags: List<String>? = null,
    var isSelect: Boolean = false
)
