package com.fenvozo.networklibrary.entity

/**
 * 交易信息列表
 */
class TradeListEntity(
    val list: MutableList<TradeInfo> = mutableListOf()
)
