/*
 * Holds one page of recommended series with its paging data.
 */
package com.fenvozo.networklibrary.entity

data class RecommendList(
    val list: List<Series>,
    val paging: Paging
)
