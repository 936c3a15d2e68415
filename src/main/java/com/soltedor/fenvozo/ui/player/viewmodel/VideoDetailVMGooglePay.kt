/*
 * Packs purchase details into a string map and posts them through the legacy service's googlePay
 * call, returning the VerifyOrderEntity response unchanged.
 */
package com.soltedor.fenvozo.ui.player.viewmodel

import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.legacyService
import com.fenvozo.baselibrary.entity.ResponseResult
import com.fenvozo.networklibrary.entity.VerifyOrderEntity

suspend fun googlePayRequest(
    orderId: String,
    tradeNo: String,
    moneyLocal: String,
    currency: String,
    packageName: String,
    purchaseToken: String,
    isSubscription: String,
    orderFlag: Int
): ResponseResult<VerifyOrderEntity> {
    // Every field is sent as a string, so orderFlag is converted with toString (1 becomes "1"),
    // while isSubscription is passed through exactly as the caller gave it.
    val options: Map<String, String> = mapOf(
        "order_id" to orderId,
        "trade_no" to tradeNo,
        "money_local" to moneyLocal,
        "currency" to currency,
        "package_name" to packageName,
        "purchase_token" to purchaseToken,
        "is_subscription" to isSubscription,
        "order_flag" to orderFlag.toString(),
    )
    return RetrofitClient.legacyService.googlePay(options.toMutableMap())
}
