/*
 * Pairs a list of LikeEntity items with its Paging data.
 */
package com.soltedor.network.entity

data class LikeListEntity(
    val list: List<LikeEntity>,
    val paging: Paging
)
