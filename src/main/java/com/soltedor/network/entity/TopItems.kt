/*
 * Immutable record of one item: each count comes as an Int and as a separate string form, with
 * cover, title, publish time and optional campaign details.
 */
package com.soltedor.network.entity

data class TopItems(
    val id: Int = 0,
    val watch_count: Int = 0,
    val watch_count_str: String? = "",
    val collect_count: Int = 0,
    val collect_count_str: String? = "",
    val comment_count: Int = 0,
    val comment_count_str: String? = "",
    val like_count: Int = 0,
    val like_count_str: String? = "",
    val cover_url: String? = "",
    val title: String? = "",
    val publish_time: Long = 0L,
    val campaign_info: CampaignInfo? = null
)
