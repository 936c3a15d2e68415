/*
 * Sends a payment record to the server. fetchPaymentRecord builds a five-field map and calls the
 * Retrofit paymentRecord endpoint. paymentRecordRequest wraps that call with an offline check,
 * runs it on the IO dispatcher, and passes the response or error to handlers on the main
 * dispatcher. Unlike verification, it sends no package name, product or subscription flag.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchPaymentRecord(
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

/**
 * Returns Unit, so callers get no result; only the handlers see the outcome.
 */
internal suspend fun paymentRecordRequest(
    orderId: String,
    tradeNo: String,
    moneyLocal: String,
    currency: String,
    purchaseToken: String
) {
    try {
        // Nothing is sent while the device is offline
        if (!NetworkMonitor.hasNet) {
            return
        }
        val response =
            withContext(Dispatchers.IO) {
                fetchPaymentRecord(
                    orderId,
                    tradeNo,
                    moneyLocal,
                    currency,
                    purchaseToken
                )
            }
        withContext(Dispatchers.Main) {
            handlePaymentRecordResult(response)
        }
    } catch (
        e: Throwable,
    ) {
        (e as? Exception).let { error ->
            withContext(Dispatchers.Main) {
                // error is null whenever the caught throwable is not an Exception.
                handlePaymentRecordError(error, e)
            }
        }
    }
}
