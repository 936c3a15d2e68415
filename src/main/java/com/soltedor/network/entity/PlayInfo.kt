/*
 * Play data for one section: unlock_type defaults to -1, the other numbers to 0, and the lists to
 * empty.
 */
package com.soltedor.network.entity

data class PlayInfo(//视频列表里面的数据实体类
    val section_id: Int=0,
    var video_url: String? = "",
    val progressive: List<Progressive> = ArrayList(),
    val subtitle: List<Subtitle> = ArrayList(),
    val is_trial: Int=0,
    val unlock_type: Int = -1
)
