package com.soltedor.network.entity

/**
 * Both fields lack defaults, so list and paging must be supplied on construction.
 */
data class DiscoverListEntity(
    val list: List<PromotionEntity>, val paging: Paging
) {
    /** 1 when the server fell back to its default feed; sent back with the next page. */
    var is_default: Int = 0
}
