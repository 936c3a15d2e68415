/*
 * Packs the purchase details into a map with string keys and sends them through the shared
 * Retrofit service's googlePay call. It suspends until the server returns the verification result.
 */
package com.soltedor.fenvozo.billing

suspend fun googlePayVerifyRequest(
    orderId: String,
    tradeNo: String,
    moneyLocal: String,
    currency: String,
    packageName: String,
    purchaseToken: String,
    isSubscription: String,
    orderFlag: Int,
    productId: String
): com.soltedor.base.entity.ResponseResult<com.soltedor.network.entity.VerifyOrderEntity> {
    // Every value is sent as a string, so orderFlag is converted here, for example 1 becomes "1".
    val request = mapOf(
        "order_id" to orderId,
        "trade_no" to tradeNo,
        "money_local" to moneyLocal,
        "currency" to currency,
        "package_name" to packageName,
        "purchase_token" to purchaseToken,
        "is_subscription" to isSubscription,
        "order_flag" to orderFlag.toString(),
        "product_id" to productId,
    )
    // Any network or parsing exception propagates to googlePayVerifyRoutine, which catches it.
    return com.soltedor.fenvozo.net.RetrofitClient.service.googlePay(request)
}
