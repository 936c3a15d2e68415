/*
 * Holds one page of search results with paging data; is_command is zero when not given.
 */
package com.fenvozo.networklibrary.entity

data class SearchResultPagingEntity(
    val list: List<HotSeriesEntity>,
    val is_command: Int = 0,
    val paging: Paging
)
