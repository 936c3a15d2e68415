/*
 * Immutable summary of one collection with counts, cover, title, update time and two status codes;
 * every field has a default.
 */
package com.soltedor.network.entity

data class TopCollections(
    val id: Int = 0,
    val watch_count: Int = 0,
    val watch_count_str: String? = "",
    val cover_url: String? = "",
    val title: String? = "",
    val updated_at: Long = 0L,
    val publish_status: Int = 0,
    val audit_status: Int = 0,
    val item_count: Int = 0
)
