package com.soltedor.network.entity

/**
 * 促销顺序
 */
data class PromotionList(
    var top_list: MutableList<ChargeItemEntity> = mutableListOf(),
    var list: MutableList<ChargeItemEntity> = mutableListOf(),
    var popup_info: ChargeItemEntity = ChargeItemEntity(),
    var count_down: Int = 0
)
