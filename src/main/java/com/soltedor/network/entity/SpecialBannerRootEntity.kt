/*
 * Wraps an optional list of banner entries, which is null when not given.
 */
package com.soltedor.network.entity

data class SpecialBannerRootEntity(
    val list: List<BannerInfo>? = null
)
