package com.fenvozo.networklibrary.entity

import com.soltedor.network.entity.FloorItem

/**
 * @packageName com.fenvozo.networklibrary.entity
 */
class FloorListEntity(
    val paging: Paging,
    val list: MutableList<FloorItem> = mutableListOf()
)
