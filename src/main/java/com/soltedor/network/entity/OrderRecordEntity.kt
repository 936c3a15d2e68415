/*
 * Holds one order's fields as mutable state that callers fill in, reset with cleanData, or copy
 * from another instance with setData. getOrderRecordStr turns the order into a JSON string with
 * Gson. isNoRecord and needReplenishmentOrder classify the order by whether orderId and tradeNo
 * are empty.
 */
package com.soltedor.network.entity

import com.google.gson.Gson

class OrderRecordEntity(
    var orderId: String = "",               //订单号
    var productId: String = "",             // 商品Id
    var productType: Int = 1,
    var tradeNo: String = "",               //客户端购买流水
    var moneyLocal: String = "",
    var currency: String = "",
    var packageName: String = "",
    var purchaseToken: String = "",         //本地交易凭证
    var isSubscription: String = "0",       //1订阅 0非订阅
    var coins: Int = 0,
    var orderTradeDetail: String = "",      //一次订单可能有多个销毁都记录
    var productPrice: Float = 0f,           //商品价格
) {

    /**
     * Appends with no separator, so adding "a" and then "b" leaves "ab".
     */
    fun addTradeDetail(newDetail: String) {
        orderTradeDetail = "$orderTradeDetail$newDetail"
    }

    /**
     * Puts every field back to its constructor default, so productType becomes 1 and
     * isSubscription becomes "0", not empty.
     */
    fun cleanData() {
        orderId = ""
        productId = ""
        productType = 1
        tradeNo = ""
        moneyLocal = ""
        currency = ""
        packageName = ""
        purchaseToken = ""
        isSubscription = "0"
        coins = 0
        orderTradeDetail = ""
        productPrice = 0.0F
    }

    /**
     * Serializes a new copy that leaves out orderTradeDetail, so the JSON holds that field's
     * default empty string instead of the appended details.
     */
    fun getOrderRecordStr(): String {
        return Gson().toJson(
            OrderRecordEntity(
                orderId = orderId,
                productId = productId,
                productType = productType,
                tradeNo = tradeNo,
                moneyLocal = moneyLocal,
                currency = currency,
                packageName = packageName,
                purchaseToken = purchaseToken,
                isSubscription = isSubscription,
                coins = coins,
                productPrice = productPrice
            )
        )
    }

    /**
     * This reduces to orderId being empty or tradeNo being empty; for example orderId "A" with
     * tradeNo "" gives true.
     */
    fun isNoRecord(): Boolean {
        return orderId.isEmpty() || (orderId.isNotEmpty() && tradeNo.isEmpty())
    }

    /**
     * True only when an orderId is set and tradeNo is still empty.
     */
    fun needReplenishmentOrder(): Boolean {
        return orderId.isNotEmpty() && tradeNo.isEmpty()
    }

    /**
     * Copies every field from entity, orderTradeDetail included, unlike getOrderRecordStr.
     */
    fun setData(entity: OrderRecordEntity) {
        orderId = entity.orderId
        productId = entity.productId
        productType = entity.productType
        tradeNo = entity.tradeNo
        moneyLocal = entity.moneyLocal
        currency = entity.currency
        packageName = entity.packageName
        purchaseToken = entity.purchaseToken
        isSubscription = entity.isSubscription
        coins = entity.coins
        orderTradeDetail = entity.orderTradeDetail
        productPrice = entity.productPrice
    }
}
