/*
 * Record pairing recommend_name and image with jump_type, url and series_id; all defaulted.
 */
package com.soltedor.network.entity

data class HoveringRecommendEntity(
    val id: Int = 0,
    val recommend_name: String? = "",
    val image: String? = "",
    val jump_type: String? = "",
    val url: String? = "",
    val series_id: Int = 0
)
