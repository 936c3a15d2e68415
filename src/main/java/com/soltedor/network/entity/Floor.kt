package com.fenvozo.networklibrary.entity

/**
 * @packageName com.fenvozo.networklibrary.entity
 */
class Floor(
    val floor_id: Int = 0,
    val title: String = "",
    val template_type: Int = 0,
    val has_more: Int = 0,
    val list: MutableList<FloorItem> = mutableListOf(),
    val bannerList: MutableList<Banner> = mutableListOf()
)
