/*
 * One home-floor series item with ids, display strings, images, watch counts and a mutable
 * is_collect flag; every field has a default.
 */
package com.soltedor.network.entity

data class HomeFloorItemEntity(
    val id: Int = 0,
    val series_id: Int = 0,
    val icon: String = "",
    val sort: Int = 0,
    val lang: String = "",
    val series_name: String = "",
    val description: String = "",
    val cover: String = "",
    val progress: String = "",
    val watch_num: String = "",
    val watch_series_no: Int = 0,
    val last_series_no: Int = 0,
    var is_collect: Int = 0,
)
