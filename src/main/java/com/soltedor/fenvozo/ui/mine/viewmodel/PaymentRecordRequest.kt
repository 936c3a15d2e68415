/*
 * Builds the fields that record a completed payment and sends them through the shared API client.
 * It returns the raw server response for the result or error handler to turn into state.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.ApiClient
import com.soltedor.network.entity.EmptyEntity

/**
 * 支付记录请求接口.
 */
internal suspend fun SubscriptionVM.paymentRecordRequest(
    orderId: String,
    tradeNo: String,
    moneyLocal: String,
    currency: String,
    purchaseToken: String
): ResponseResult<EmptyEntity> {
    // The keys are the field names sent to the server, and each argument is passed as a string
    // unchanged.
    val map = mapOf(
        "order_id" to orderId,
        "trade_no" to tradeNo,
        "money_local" to moneyLocal,
        "currency" to currency,
        "purchase_token" to purchaseToken
    )
    return ApiClient.instance
        .apiService()
        .paymentRecord(map)
}
