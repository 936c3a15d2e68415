package com.fenvozo.networklibrary.entity

/**
 * 短剧预约封面
 */
data class Trailer(
    val trailer_id: Int = 0,
    val series_id: Int = 0,
    val trailer_name: String = "",
    val description: String = "",
    val video_url: String = "",
    val trailer_cover: String = "",
    var is_like: Int = 0,
    var is_collect: Int = 0,
    var like_num: Int = 0,
    var UUID: String = "",
    var whichPage: Int = 0
)
