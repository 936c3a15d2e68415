package com.soltedor.fenvozo.billing

/**
 * Reports a payment record with only the order, trade, amount, currency and token fields; all
 * values are strings.
 */
suspend fun paymentRecordRequest(
    orderId: String,
    tradeNo: String,
    moneyLocal: String,
    currency: String,
    purchaseToken: String
): com.soltedor.base.entity.ResponseResult<com.soltedor.network.entity.EmptyEntity> {
    val request = mapOf(
        "order_id" to orderId,
        "trade_no" to tradeNo,
        "money_local" to moneyLocal,
        "currency" to currency,
        "purchase_token" to purchaseToken,
    )
    return com.soltedor.fenvozo.net.RetrofitClient.service.paymentRecord(request)
}
