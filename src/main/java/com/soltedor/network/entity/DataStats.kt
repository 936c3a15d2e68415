package com.soltedor.network.entity

/**
 * 指数数据
 */
data class DataStats(
    val watch_count: Int = 0,//播放量
    val watch_count_str: String? = "",//播放量
    var like_count: Int = 0,//点赞量
    var like_count_str: String? = "",//点赞量
    val subscribe_count: Int = 0,//追剧数
    val subscribe_count_str: String? = "",//追剧数
    var comment_count: Int = 0,//评论数
    var comment_count_str: String? = "",//评论数
    var collect_count: Int = 0,//收藏数
    var collect_count_str: String? = "",//收藏数
    val fans_count: Int = 0,//粉丝数
    val fans_count_str: String? = "",//粉丝数
    val follow_count: Int = 0,//关注数
    val follow_count_str: String? = "",//关注数
    val share_count: Int = 0,//分享数
    val share_count_str: String? = "",//分享数
    val income: String? = "",//收益
)
