/*
 * Holds one subscription offer's plan ids, coin amounts and prices, plus mutable formatted and
 * promotional price strings that can be set after construction.
 */
package com.soltedor.network.entity

/**
 * Equals and hashCode cover every property here, so setting a var field changes the hash of an
 * instance already stored in a set or used as a map key.
 */
data class SubsCardEntity(
    val sub_id: String = "",
    val base_plan_id: String = "",
    val bonus_percent: String = "",
    val coin: Int =0,
    val per_day_cost :Double = 0.0,
    val product_price :Double = 0.0,
    val product_price_string:String = "",
    val store_product_id: String = "",
    val sub_vip_name:String ="",
    val sub_vip_type :Int = 0,
    val total_bonus:Int = 0,
    val total_prize :Int = 0,


    var symbol:String = "",
    var productType:Int = 2,
    var perDayCostStr:String = "", // 每日金额
    //谷歌原始价格
    var googleProductPrice:String = "",
    //谷歌原始价格-格式化含货币符号
    var productPriceStr:String = "",
    //活动id
    var offerId:String = "",
    //活动-谷歌原始价格
    var promoGoogleProductPrice:String = "",
    //活动-谷歌原始价格-格式化含货币符号
    var promoProductPriceStr:String = "",
    //活动-每日金额
    var promoPerDayCostStr:String = "",
) {
}
