/*
 * Holds one recharge product as parsed from the network, with its store, price, subscription
 * offer, corner mark and page display fields. Every constructor field has a default, so a missing
 * value becomes an empty string, zero, false or null. Three computed properties build display
 * prices from these fields. Two of them choose Google subscription promo strings when
 * product_payment is 1 and the discount price otherwise. Because this is a data class, equality
 * and copy use only constructor fields, so pieces is not part of them.
 */
package com.soltedor.network.entity

data class ChargeItemEntity(
    var recharge_id: String?    = "",
    var store_product_id: String?    ="",
    //渠道商ID
    val show_store_product_id: String? = "",
    var product_type: Int = 0, //商品类型
    var product_price: Float = 0f, //美金价格
    var is_discount: Int = 0,  //0-否，1-是(区分原价与折扣价样式)
    var discount_price: Float = 0f, //折扣价格
    var show_product_price: Float = 0f, //显示的价格
    var googleShowProductPrice: String? = "", //Google 返回的显示价格
    var googleProductPrice: String? = "",//Google 订阅对应的价格
    var show_productPriceStr: String? = "",
    var productPriceStr: String? = "",
    var symbol: String? = "",
    var currencyCode: String? = "",
    var coin: Int = 0,
    var free_coin: Int = 0,
    val is_hot: Int = 0,       //0-否，1-是      热销标记
    val is_activity: Int = 0,  //0-否，1-是      活动标记
    val extra_rate: String?= "",
    var isRetainBItem: Boolean = false, //是否是保留价的充值项(B方案的)
    var isNormalChargeItem: Boolean = true, //类型是否是普通充值项(保留价也属于普通充值项)
    var isLastMoreClickItem: Boolean = false, //类型是否是最后一个点击项
    var isSmallCard: Boolean = false,
    var base_plan_id: String? = "",   // Google 订阅计划id
    var offer_id: String? = "",       // Google 订阅促销优惠id
    var promoGoogleProductPrice: String? = "", //Google 订阅对应的价格
    var promoProductPriceStr: String? = "",//后台给的订阅价格
    var promoPerDayCostStr: String? = "",//后台给的订阅日均价格
    var recurrenceMode: Int = 0,//订阅类型
    var billingCycleCount: Int = 0, //扣款周期
    var billingPeriod: String? = "",//扣款周期单位
    var corner_mark_text: String? = "",  //角标文案
    val free_ratio: String? = "", //签到 / 活动倍率
    var is_selected: Int = 0,
    val is_vip: Int = 0,    //0-否，1-是    当前用户是否是 VIP
    var package_type: Int = 0, //所属的充值页
    var product_payment: Int = 0, //充值方式(1->google订阅)
    var product_payment_name: String? = "", //充值方式名称
    var platform: Int = 0, //充值平台
    var platform_name: String? = "", //充值平台名称
    val is_guide: Int = 0, //0-否，1-是  (是否是新手引导 的充值项)
    var perDayCostStr: String? = "",  //日均价格
    var corner_mark_type: Int = 0,  //角标类型(0-没有特殊替换角标)
    var original_price_coefficient: Double = 1.0,//原价系数
    val corner_mark_text_new: String? = "",  //角标文案(一级角标)
    val subtitle: String? = "",              //二级角标文案
    var card_style: Int = 0,  //卡片样式
    var ext: ExtEntity? = null,  //扩展字段
    var page_corner_mark_text: String? = "", //充值页角标文案
    var page_corner_mark_type: Int = 0,     //充值页角标类型
    val third_party: List<ThirdPartyPay>? = null,//商品支持的第三方支付渠道

    // 付费挽留倒计时
    var retention_countdown: Int = 0
) {
    /** Episodes a "more" card stands for (the unlock panel shows "+pieces"). */
    var pieces: String? = null

    // For subscriptions this returns the raw promo price from Google. Otherwise it returns
    // discount_price as bare number text (4.99f gives "4.99"), or an empty string when is_discount
    // is not 1.
    val promoPrice: String? get() {
        return if (product_payment == 1) {
            promoGoogleProductPrice
        } else {
            if (is_discount == 1){
                discount_price.toString()
            }else{
                ""
            }
        }
    }

    val promoProductPrice: String? get() {
        return if (product_payment == 1) {
            promoProductPriceStr
        } else {
            if (is_discount == 1){
                // This is the same choice as promoPrice, but it prefixes the currency symbol:
                // symbol "€" and 2.5f give "€2.5".
                symbol+discount_price
            }else{
                ""
            }
        }
    }

    // This never returns null. It tries, in order, the backend promo string, then the discount
    // price (only when is_discount is 1) or productPriceStr, then a dollar fallback.
    val productPrice: String get() {
        var price = promoProductPriceStr
        if (price.isNullOrEmpty()) {
            if (is_discount == 1) {
                price = symbol + discount_price
            } else {
                price = productPriceStr
            }
        }

        // This check also catches a null or empty productPriceStr from the step above:
        // product_price 9.99f then gives "$9.99".
        if (price.isNullOrEmpty()) {
            price = "$" + product_price
        }

        return price
    }
}
