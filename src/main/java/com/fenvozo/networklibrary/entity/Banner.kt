package com.fenvozo.networklibrary.entity

/**
 * 轮播图数据模型
 */
data class Banner(
    val image: String,
    val jump_type: String,
    val link: String,
    val series_id: Int,
    val title: String,

    val id: Int = 0,
    val recommend_name: String = "",
    val url: String = "",
    var is_collect: Int = 0,
    val tags: List<String> = mutableListOf(),
    var imageResId: Int = 0
)
