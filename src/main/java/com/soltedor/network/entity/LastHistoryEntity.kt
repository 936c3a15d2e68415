/*
 * Series, section and video ids with cover, name and Long progress; nullable strings default
 * empty.
 */
package com.soltedor.network.entity

data class LastHistoryEntity(
    var cover: String? = "",
    var section_id: Int = 0,
    var series_id: Int = 0,
    var series_name: String? = "",
    var series_no: Int = 0,
    val video_id: String? = "",
    var progress: Long = 0
)
