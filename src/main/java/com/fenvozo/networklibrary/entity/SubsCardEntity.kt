/*
 * Holds one subscription offer: the snake_case vals keep the fixed offer data, while the trailing
 * vars stay mutable so symbol and price strings can be set after construction.
 */
package com.fenvozo.networklibrary.entity

/**
 * Every parameter has a default, so it can be built with no arguments; productType starts at 2.
 */
data class SubsCardEntity(
    val sub_id: String = "",
    val base_plan_id: String = "",
    val bonus_percent: String = "",
    val coin: Int = 0,
    val per_day_cost: Double = 0.0,
    val product_price: Double = 0.0,
    val product_price_string: String = "",
    val store_product_id: String = "",
    val sub_vip_name: String = "",
    val sub_vip_type: Int = 0,
    val total_bonus: Int = 0,
    val total_prize: Int = 0,

    // 货币符号
    var symbol: String = "",
    var productType: Int = 2,
    var perDayCostStr: String = "", //每日价格字符串
    var googleProductPrice: String = "", //谷歌拉取的原始价格字符串 例如 $29.99
    var productPriceStr: String = "" //用于展示的价格字符串
)
