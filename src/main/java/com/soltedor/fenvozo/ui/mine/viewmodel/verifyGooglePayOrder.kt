/*
 * Sends a purchase's order, price, token and product fields to ApiClient.api.googlePay and returns
 * the raw response, whose type matches what handleVerifyOrderResult takes.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.ApiClient
import com.soltedor.network.entity.VerifyOrderEntity

internal suspend fun SubscriptionVM.verifyGooglePayOrder(
    orderId: String,
    tradeNo: String,
    moneyLocal: String,
    currency: String,
    packageName: String,
    purchaseToken: String,
    isSubscription: String,
    orderFlag: Int,
    productId: String,
): ResponseResult<VerifyOrderEntity> {
    // Every value is sent as a string, so orderFlag is converted here, while isSubscription
    // already arrives as a string.
    val params = mapOf(
        "order_id" to orderId,
        "trade_no" to tradeNo,
        "money_local" to moneyLocal,
        "currency" to currency,
        "package_name" to packageName,
        "purchase_token" to purchaseToken,
        "is_subscription" to isSubscription,
        "order_flag" to orderFlag.toString(),
        "product_id" to productId
    )
    return ApiClient.api.googlePay(params)
}
