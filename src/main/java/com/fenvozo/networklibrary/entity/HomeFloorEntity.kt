/*
 * Describes one titled home floor; template_type defaults to 1, and both lists default to empty.
 */
package com.fenvozo.networklibrary.entity

data class HomeFloorEntity(
    val title: String = "",
    val template_type: Int = 1,
    val list: List<HomeFloorItemEntity> = mutableListOf(),
    val bannerList: List<Banner> = mutableListOf(),
)
