package com.fenvozo.networklibrary.entity

/**
 * @packageName com.fenvozo.networklibrary.entity
 */
class FloorListEntity(
    val paging: Paging,
    val list: MutableList<FloorItem> = mutableListOf()
)
