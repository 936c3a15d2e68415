/*
 * Holds promotion charge items: top and main lists, a popup item and a countdown number.
 */
package com.fenvozo.networklibrary.entity

data class PromotionList (
    var top_list: List<ChargeItemEntity> = ArrayList(),
    var list: List<ChargeItemEntity> = ArrayList(),
    var popup_info: ChargeItemEntity = ChargeItemEntity(),
    var count_down: Int = 0,
)
