/*
 * Holds a mutable purchase order record that can be reset, copied from another record, extended
 * with trade detail text and turned into JSON with Gson. The two checks at the end classify the
 * record by whether orderId and tradeNo are empty.
 */
package com.fenvozo.networklibrary.entity

import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson

class OrderRecordEntity(
    var orderId: String = "",
    var productId: String = "",
    var productType: Int = 1,
    var tradeNo: String = "",
    var moneyLocal: String = "",
    var currency: String = "",
    var packageName: String = "",
    var purchaseToken: String = "",
    var isSubscription: String = "0",
    var coins: Int = 0,
    var orderTradeDetail: String = "",
    var productPrice: Float = 0f,
) {

    /**
     * Puts every field back to its constructor default, so a reused instance matches a new one;
     * productType returns to 1 and isSubscription to "0", not to empty.
     */
    fun cleanData(){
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
        orderTradeDetail=""
        productPrice = 0f
    }

    /**
     * Copies all twelve fields from entity, including orderTradeDetail.
     */
    fun setData(entity: OrderRecordEntity){
        this.orderId = entity.orderId
        this.productId = entity.productId
        this.productType = entity.productType
        this.tradeNo = entity.tradeNo
        this.moneyLocal = entity.moneyLocal
        this.currency = entity.currency
        this.packageName = entity.packageName
        this.purchaseToken = entity.purchaseToken
        this.isSubscription = entity.isSubscription
        this.coins = entity.coins
        this.orderTradeDetail = entity.orderTradeDetail
        this.productPrice = entity.productPrice
    }

    /**
     * Appends with no separator, so "a" then "b" gives "ab"; the combined text is logged under tag
     * TAG.
     */
    fun addTradeDetail(newDetail: String){
        this.orderTradeDetail =  "$orderTradeDetail$newDetail"
        Log.d("TAG", "TradeDetail : $orderTradeDetail")
    }

    fun getOrderRecordStr():String{
        // The copy takes every field except orderTradeDetail, which is set to "", so the JSON
        // holds an empty detail instead of the accumulated text.
        val entity = OrderRecordEntity(
            this.orderId,
            this.productId,
            this.productType,
            this.tradeNo,
            this.moneyLocal,
            this.currency,
            this.packageName,
            this.purchaseToken,
            this.isSubscription,
            this.coins,
            "",
            this.productPrice
        )
        return Gson().toJson(entity)
    }

    /**
     * 判断orderId是否不为空，并且tradeNo为空
     */
    fun needReplenishmentOrder(): Boolean {
        // True only when orderId is set and tradeNo is empty, e.g. orderId "x" with tradeNo ""
        // gives true.
        return (!TextUtils.isEmpty(this.orderId)) && (TextUtils.isEmpty(this.tradeNo))
    }

    /**
     * 判断orderId是否为空，或者orderId不为空并且tradeNo为空
     */
    fun isNoRecord():Boolean{
        // Reduces to orderId empty or tradeNo empty, so it is false only when both are set.
        return (TextUtils.isEmpty(this.orderId)) || ((!TextUtils.isEmpty(this.orderId)) && (TextUtils.isEmpty(this.tradeNo)))
    }
}
