/*
 * Declares the billing operations that GooglePlayCenter carries out, with results reported through
 * a BillingResultListener given to init. init has to come first, because the queries, purchases
 * and restores depend on the client it creates.
 */
package com.soltedor.fenvozo.billing

import android.app.Activity
import com.android.billingclient.api.Purchase
import com.soltedor.network.entity.ChargeItemEntity

interface BillingImpl {
    fun init(activity: Activity, billingResultListener: BillingResultListener?)

    fun queryGoogleCurrencyCode(productId:String)

    fun destroyConnection()

    //订单二次通知/补单
    fun queryAndConsume(isAutoRestore: Boolean)

    fun querySubsAndConsume(isAutoRestore: Boolean)

    fun queryVipSubsByOriginalList(originalList: MutableList<ChargeItemEntity>, queryVipListType:String = "", isPreLoad: Boolean = false)

    fun queryProductByOriginalList(originalList: MutableList<ChargeItemEntity>, rechargeScene: Int = 0, isRefreshData: Boolean = false, isPreLoad: Boolean = false)

    fun queryAndSubsById(productId: String, basePlanId:String, offerId:String = "")

    fun queryAndBuyProductById(productId: String)

    //google支付结果通知
    fun handlePurchase(purchase: Purchase, isNormalBuy: Boolean = false, isAutoRestore: Boolean = false)

    /**
     * isLast is passed through unchanged to onConsumeSuccess or onConsumeFailed, so the listener
     * can tell when the last purchase of a restored batch has been handled.
     */
    fun consumeOrder(purchase: Purchase, isNormalBuy: Boolean = false, isAutoRestore: Boolean = false, isLast: Boolean = false)
}
