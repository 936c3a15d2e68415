/*
 * Bundles optional item lists with a retain_way number and a VIP-request flag; the lists default
 * to null, retain_way to zero and the flag to false.
 */
package com.soltedor.network.entity

data class RechargeListEntity(
    var retain_way: Int = 0,
    var vipList: List<NewVipListItem>? = null,    //VIP 列表
    var newVipList: List<ChargeItemEntity>? = null,    //储值项目(vip用户)
    var bannerLevelList: List<ChargeItemEntity>? = null, //储值项目 其中一部分
    var normalLevelList: List<ChargeItemEntity>? = null, //储值项目 另一部分
    var subscribeVipList: List<ChargeItemEntity>? = null, //订阅会员列表
    var isVipRequest: Boolean = false,
)
