package com.soltedor.network.entity

/**
 * Both fields lack defaults, so list and paging must be supplied on construction.
 */
data class DiscoverListEntity(
    val list: List<PromotionEntity>, val paging: Paging
)
