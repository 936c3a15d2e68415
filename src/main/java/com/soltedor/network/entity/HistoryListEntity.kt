/*
 * One page of History entries with its Paging data; both may be null.
 */
package com.soltedor.network.entity

data class HistoryListEntity(
    val list: List<History>? = null,
    val paging: Paging? = null
)
