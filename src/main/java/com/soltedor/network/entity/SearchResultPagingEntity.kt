/*
 * One page of search results: an optional mutable series list, optional paging info, and
 * is_command defaulting to 0.
 */
package com.soltedor.network.entity

data class SearchResultPagingEntity(
    val list: MutableList<HotSeriesEntity>? = null,
    val is_command: Int = 0,
    val paging: Paging? = null
)
