/*
 * Immutable record of one banner's fields; equality, hashing and copy use all eight properties.
 */
package com.soltedor.network.entity

data class SpecialBanner(
    val id: Int,
    val image: String,
    val is_collect: Int,
    val jump_type: String,
    val recommend_name: String,
    val series_id: Int,
    val tags: List<String>,
    val url: String
)
