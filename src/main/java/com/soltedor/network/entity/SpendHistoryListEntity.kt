/*
 * Pairs a list of spend records, which can be reassigned, with paging data.
 */
package com.soltedor.network.entity

data class SpendHistoryListEntity(
    var list: List<SpendHistory>? = null,
    val paging: Paging? = null
)
