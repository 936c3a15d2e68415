/*
 * Holds one series entry; series_no has no default and must be supplied.
 */
package com.soltedor.network.entity

data class RecommendEntity(
    val series_id: Int = 0,
    val series_name: String? = "",
    val cover: String? = "",
    val series_no: Int
)
