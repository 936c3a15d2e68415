/*
 * Describes one episode entry of a series, with its video source, cover, price, like and watch
 * counts, and per-item flags.
 */
package com.soltedor.network.entity

/**
 * Most properties are var, so counts and flags like like_num, is_like and isSelect can change in
 * place; as a data class, equals and hashCode include them.
 */
data class Section(
    val firstFrameUrl: String? = "",
    var cover: String? = "",
    val has_pay: Int = 0,
    val id: Int = 0,
    val is_charge: Int = 0,
    var series_id: Int = 0,
    val series_no: Int = 0,
    val video_id: String? = "",
    var like_num: Int = 0,
    var like_num_str: String? = "",
    var watch_num: String? = "",
    var is_like: Int = 0,
    var is_vip_free: Int = 0,
    var isSelect: Boolean = false,
    var whichPage: Int = 0,
    var unit_price: Int = 0,
    var trailer_id: Int = 0,
    var trailer_name: String? = "",
    var description: String? = "",
    var video_url: String? = "",
    var is_collect: Int = 0,
    var UUID: String? = "",
    var isTrailer: Boolean = false
)
