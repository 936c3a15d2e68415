package com.fenvozo.networklibrary.entity

/**
 * Only paging has no default, so every construction must supply it; list is mutable so items can
 * be appended.
 */
class HomeFloorListEntity(
    val banner: List<Banner> = mutableListOf(),
    val floor: List<Floor> = mutableListOf(),
    val paging: Paging,
    val list: MutableList<FloorItem> = mutableListOf()
)
