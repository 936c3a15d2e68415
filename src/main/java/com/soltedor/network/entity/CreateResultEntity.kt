package com.soltedor.network.entity

/**
 * 创建结果
 */
data class CreateResultEntity(
    val item_id: Int = 0,
    val id: Int = 0
)
