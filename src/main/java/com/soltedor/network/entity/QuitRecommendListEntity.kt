/*
 * Holds one recommended series entry with its video, collect state and tags, and gives every field
 * a default value.
 */
package com.soltedor.network.entity

/**
 * Only section_num, is_collect, collect_num_str, description and isStartPlay can change in place.
 */
data class QuitRecommendListEntity(

    val series_id: Int = 0,
    val series_no: Int = 0,
    val section_id: Int = 0,
    val cover: String? = "",
    val video_url: String? = "",
    val video_id: String? = "",

    val video_duration: Long = 0, // 视频总时长
    var section_num: Int = 0, // 短剧被更新到哪一集了
    var is_collect: Int = 0, // 是否收藏
    var collect_num_str: String? = "", // 收藏数
    val series_name: String? = "", // 短剧名
    var description: String? = "", // 简介
    var isStartPlay: Boolean = false,
    val tags: List<String>? = null // 标签数据
)
