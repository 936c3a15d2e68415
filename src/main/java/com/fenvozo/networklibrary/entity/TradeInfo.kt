package com.fenvozo.networklibrary.entity

/**
 * 交易信息
 */
class TradeInfo(
    val trade_no: String = "", //交易单号
    val purchase_token: String = "" //谷歌购买标定
)
