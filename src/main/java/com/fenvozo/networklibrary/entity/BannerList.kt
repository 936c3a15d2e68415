package com.fenvozo.networklibrary.entity

/**
 * 轮播图列表数据模型
 */
data class BannerList(
    val list: MutableList<Banner> = mutableListOf()
)
