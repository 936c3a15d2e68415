package com.soltedor.network.entity

/**
 *  正常顺序
 */
data class NormalList(
    var top_list: MutableList<ChargeItemEntity> = mutableListOf(),
    var list: MutableList<ChargeItemEntity> = mutableListOf()
)
