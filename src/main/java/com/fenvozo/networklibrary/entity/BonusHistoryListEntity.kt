package com.fenvozo.networklibrary.entity

/**
 * 金币明细列表
 */
data class BonusHistoryListEntity(
    var list: MutableList<BonusHistory>,
    val paging: Paging
)
