package com.soltedor.network.entity

/**
 * One group of the VIP list (subscribeVip/getVipListV2): the subscription products of one
 * platform and payment type.
 */
data class NewVipListItem(
    var platform: Int = 0,
    var product_payment: Int = 0,
    var data: List<ChargeItemEntity>? = null,
)
