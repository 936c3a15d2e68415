/*
 * A plain class rather than a data class, so equality compares references; every field has a
 * default.
 */
package com.fenvozo.networklibrary.entity

class HoveringRecommendEntity(
    val id: Int = 0,
    val recommend_name: String = "",
    val image: String = "",
    val jump_type: String = "",
    val url: String = "",
    val series_id: Int = 0,
)
