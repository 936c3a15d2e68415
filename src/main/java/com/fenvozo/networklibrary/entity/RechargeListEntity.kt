/*
 * Groups recharge offers into normal, promotion, VIP and retain sets; every field has a default,
 * so it can be built with no arguments.
 */
package com.fenvozo.networklibrary.entity

class RechargeListEntity(
    var normal_list: NormalList = NormalList(),
    var promotion_list: PromotionList = PromotionList(),
    var vip_list:List<ChargeItemEntity> = arrayListOf(),
    var retain_type:Int = 0,
    var vip_retain_list:List<ChargeItemEntity> = arrayListOf(),
)
