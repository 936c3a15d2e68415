/*
 * Pairs a series_id, zero by default, with a cover string defaulting to empty.
 */
package com.soltedor.network.entity

data class PromotionRecommendEntity(
    val series_id: Int = 0,
    val cover: String? = "",
)
