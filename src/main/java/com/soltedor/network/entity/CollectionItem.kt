/*
 * Describes one entry of a collection with an episode number and total. Every field has a default,
 * and is_free_episode is an Int, not a Boolean.
 */
package com.soltedor.network.entity

data class CollectionItem(
    val id: Int = 0,
    val type: Int = 0,
    val title: String? = "",
    val cover_url: String? = "",
    val description: String? = "",
    val episode_no: Int = 0,
    val total_episodes: Int = 0,
    val is_free_episode: Int = 0,
)
