/*
 * Stores the banners for one classify_id together with a classifyListSize value, defaulting to
 * zero and null.
 */
package com.soltedor.network.entity

data class BannerCache(
    val classify_id: Int = 0,
    val banner_list: List<BannerInfo>? = null,
    val classifyListSize: Int = 0
)
