package com.soltedor.network.entity

/**
 * 创作者详细信息
 */
data class Creator(
    val creator_id: Int = 0,
    val nickname: String? = "",
    val avatar: String? = "",
    val stats: DataStats? = null
)
