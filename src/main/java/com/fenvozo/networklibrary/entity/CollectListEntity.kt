/*
 * Pairs a list of Series with Paging; neither has a default.
 */
package com.fenvozo.networklibrary.entity

data class CollectListEntity(
    val list: List<Series>,
    val paging: Paging,
)
