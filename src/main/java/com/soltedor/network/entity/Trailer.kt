package com.soltedor.network.entity

/**
 * @param is_like 1：like
 *                0：unlike
 * @param UUID 临时标记 方便player处理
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
    var whichPage: Int = 0//来自哪个页面
)
