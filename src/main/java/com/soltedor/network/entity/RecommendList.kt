/*
 * Pairs a page of Series with its Paging data; both may be null.
 */
package com.soltedor.network.entity

data class RecommendList(
    val list: List<Series>? = null,
    val paging: Paging? = null
)
