package com.soltedor.network.entity

/**
 * @packageName com.fenvozo.networklibrary.entity
 *
 * One home floor: its series (series_list), or its banners for the banner floor, the manga tags
 * of a column floor; isMoreData marks a floor appended by "more".
 */
data class Floor(
    val id: Int = 0,
    val title: String = "",
    var template_type: Int = 0,
    val has_more: Int = 0,
    val series_list: MutableList<FloorItem>? = mutableListOf(),
    val bannerList: List<BannerInfo>? = null,
    val classify_num: Int = 0,
    var isMoreData: Boolean = false,
    val content_type: Int = 0,
    val tag_list: MutableList<MangaTag>? = null,
    val classify_type: String? = "",
)
