/*
 * Room entity for one purchase order, keyed by orderId, whose flags record whether payment,
 * consumption and reward succeeded. It also keeps a growing trade detail log. cleanData resets the
 * instance in place. getOrderStrWithoutTradeDetail produces a JSON snapshot in which the log and
 * creation time are blanked.
 */
package com.soltedor.fenvozo.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.soltedor.network.utils.GsonUtils

/**
 * With no table name given, Room names the table after the class.
 */
@Entity
data class LocalOrder(
    @PrimaryKey var orderId: String = "",

    /**
     * store product id
     */
    var storeProductId: String = "",

    var productType: Int = 0,

    var rechargeId: String = "",

    /**
     * coin amount
     */
    var coin: Int = 0,

    var moneyLocal: String = "",

    var currency: String = "",

    var productPrice: Float = 0F,

    var tradeNo: String = "",

    var packageName: String = "",

    /**
     * 订单凭证
     */
    var purchaseToken: String = "",

    /**
     * 是否是订阅订单
     */
    var isSubscription: String = "0",

    /**
     * 是否付款成功
     */
    var isPaySuccess: Boolean = false,

    /**
     * 是否消费成功
     */
    var isConsumeSuccess: Boolean = false,

    /**
     * 是否奖励成功
     */
    var isRewarded: Boolean = false,

    /**
     * trade detail
     */
    var tradeDetailLog: String = "",

    /**
     * order creation time
     */
    var createOrderTime: Long = 0L,

    var packageType: Int = 0,

    var rechargeOriginate: Int = 0,

    var discount_price: Float = 0F
) {

    /**
     * Appends with no separator or size limit, so callers must supply any delimiters, and the log
     * only grows until cleanData clears it.
     */
    fun addTradeDetail(newDetail: String) {
        tradeDetailLog += newDetail
    }

    /**
     * Sets all twenty fields back to their constructor defaults, including the primary key orderId
     * to "".
     */
    fun cleanData() {
        orderId = ""
        storeProductId = ""
        productType = 0
        rechargeId = ""
        coin = 0
        moneyLocal = ""
        currency = ""
        productPrice = 0F
        tradeNo = ""
        packageName = ""
        purchaseToken = ""
        isSubscription = "0"
        isPaySuccess = false
        isConsumeSuccess = false
        isRewarded = false
        createOrderTime = 0L
        tradeDetailLog = ""
        packageType = 0
        rechargeOriginate = 0
        discount_price = 0F
    }

    /**
     * Serializes a copy rather than this object, so the log and createOrderTime stay untouched
     * here. Gson still writes them, as "" and 0.
     */
    fun getOrderStrWithoutTradeDetail(): String {
        val tempOrder = LocalOrder(
            orderId = orderId,
            storeProductId = storeProductId,
            productType = productType,
            rechargeId = rechargeId,
            coin = coin,
            moneyLocal = moneyLocal,
            currency = currency,
            productPrice = productPrice,
            tradeNo = tradeNo,
            packageName = packageName,
            purchaseToken = purchaseToken,
            isSubscription = isSubscription,
            isPaySuccess = isPaySuccess,
            isConsumeSuccess = isConsumeSuccess,
            isRewarded = isRewarded,
            tradeDetailLog = "",
            createOrderTime = 0L,
            packageType = packageType,
            rechargeOriginate = rechargeOriginate,
            discount_price = discount_price
        )
        return GsonUtils.ins.gson.toJson(tempOrder)
    }

}
