/*
 * Holds one recommended feed entry whose nested parts may be null; accessors swap null for
 * defaults, and identity comes from id.
 */
package com.soltedor.network.entity

import java.util.Objects

data class FeedRecommendItem(
    var id: Int = 0,
    val type: Int = 0,
    val title: String? = "",
    val cover_url: String? = "",
    val video_id: String? = "",
    val video_url: String? = "",
    val video_duration: Long = 0L,
    val author: AuthorItem? = null,
    val user_actions: UserActionsItem? = null,
    val collection: CollectionItem? = null,
    val stats: DataStats? = null,
    val tags: List<TagsItem>? = null,
    val published_at: Long = 0L,
    var monetization_type: Int = 0,
    val is_first: Int = 0,
    val campaign_info: CampaignInfo? = null,
    val game: FeedAdVideo? = null,
) {
    /**
     * Builds a new default AuthorItem on each call when author is null, so changes to that result
     * are not stored on the item.
     */
    fun author(): AuthorItem {
        return author ?: AuthorItem()
    }

    fun collection(): CollectionItem {
        return collection ?: CollectionItem()
    }

    // Items are identified by id alone.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other != null && javaClass == other.javaClass && id == (other as FeedRecommendItem).id
    }

    override fun hashCode(): Int {
        // Depends on id only, matching equals, so equal items hash the same.
        return Objects.hash(id, id)
    }

    fun stats(): DataStats {
        return stats ?: DataStats()
    }

    /**
     * Never returns null; a missing list reads as empty.
     */
    fun tags(): List<TagsItem> {
        return tags ?: emptyList()
    }

    fun userActions(): UserActionsItem {
        return user_actions ?: UserActionsItem()
    }
}
