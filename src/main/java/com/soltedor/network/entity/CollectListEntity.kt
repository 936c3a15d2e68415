/*
 * Pairs a nullable mutable list of Series with a nullable Paging, both defaulting to null.
 */
package com.soltedor.network.entity

data class CollectListEntity(
    val list: MutableList<Series>? = null, val paging: Paging? = null
)
