package com.soltedor.network.entity

/**
 * 社交媒体
 */
data class CommunityEntity(
    val tiktok: String? = "",
    val instagram: String? = "",
    val facebook: String? = "",
    val youtube: String? = ""
)
