/*
 * Holds a page of items with a cursor and a has_more flag.
 */
package com.soltedor.network.entity

data class FeedRecommendEntity(
    val has_more: Int = 0,
    var cursor: String? = "",
    var items: MutableList<FeedRecommendItem>? = null,
) {
    /**
     * Only exactly 1 means true; the default 0 gives false.
     */
    fun isLoadMore(): Boolean = has_more == 1
}
