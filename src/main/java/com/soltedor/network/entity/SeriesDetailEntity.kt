/*
 * Carries a series' descriptive metadata in a plain class, so equals compares references; every
 * parameter has a default, tag defaults to null, and only series_level and video_duration can be
 * reassigned.
 */
package com.soltedor.network.entity

class SeriesDetailEntity(
    val series_id: Int = 0,
    val series_name: String? = "",
    val lang: String? = "",
    val cover: String? = "",
    val description: String? = "",
    val release_date: String? = "",
    val director: String? = "",
    val writer: String? = "",
    val starring: String? = "",
    val video_type: Int = 0,
    /**
     * 连载状态 0 未开播 1 连载中 2 完结
     */
    val serial_status: Int = 0,
    val watch_num: Int = 0,
    /**
     * 已上线的集数
     */
    val max_series_no: Int = 0,
    val tag: List<Tag>? = null,
    var series_level:String?="",
    var video_duration:String?=""
) {
}
