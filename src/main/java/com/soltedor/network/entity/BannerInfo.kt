package com.soltedor.network.entity

/**
 * Defaults keep every field non-null on decode except tags; url and position stay mutable so a
 * caller can rewrite them after parsing.
 */
data class BannerInfo(
    val id: Int = 0,
    val recommend_name: String? = "", //标题  base64
    val image: String? = "", //banner 正常图片
    val small_image: String? = "", //banner 缩略图
    val jump_type: String? = "", //跳转 / 打开方式
    var url: String? = "", //跳转 目地URL
    val series_id: Int = 0, //短剧ID
    val is_collect: Int = 0, // 是否收藏 1是 0否
    val tags: List<String>? = null, // 用户tags
    val active_type: String? = "", //跳转 / 跳转方式 1: 内跳 2:外跳
    var position: Int = 0, //位置
    val floor_id: Int = 0, //楼层ID
)
