package com.soltedor.network.entity

/**
 * 首页楼层数据
 */
data class HomeFloorEntity(
    val title: String = "",
    val template_type: Int = 1,
    val list: List<HomeFloorItemEntity> = ArrayList(),
    val bannerList: List<Banner> = ArrayList(),
)
