/*
 * Pairs optional paging data with an optional FloorItem list.
 */
package com.soltedor.network.entity

data class FloorListEntity(
    val paging: Paging? = null,
    val list: List<FloorItem>? = null
)
