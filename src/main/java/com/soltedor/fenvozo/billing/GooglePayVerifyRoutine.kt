/*
 * Runs one purchase verification from start to end. It returns early when NetworkMonitor reports
 * no connection. Otherwise it runs the request on the IO dispatcher, then passes the response, or
 * whatever was thrown, to the matching handler on the main dispatcher.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Verifies the purchase on the IO dispatcher and hands the outcome to the main thread.
suspend fun googlePayVerifyRoutine(
    orderId: String,
    tradeNo: String,
    moneyLocal: String,
    currency: String,
    packageName: String,
    purchaseToken: String,
    isSubscription: String,
    orderFlag: Int,
    productId: String,
    onSuccess: (com.soltedor.network.entity.VerifyOrderEntity) -> Unit
) {
    try {
        // When offline, neither handler runs and onSuccess is never called.
        if (!NetworkMonitor.hasNet) return
        val response = withContext(Dispatchers.IO) {
            googlePayVerifyRequest(
                orderId = orderId,
                tradeNo = tradeNo,
                moneyLocal = moneyLocal,
                currency = currency,
                packageName = packageName,
                purchaseToken = purchaseToken,
                isSubscription = isSubscription,
                orderFlag = orderFlag,
                productId = productId
            )
        }
        withContext(Dispatchers.Main) {
            handleGooglePayVerifyResult(response, onSuccess)
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            // An Error is not an Exception, so the handler gets null first and the throwable
            // second.
            handleGooglePayVerifyError(e as? Exception, e)
        }
    }
}
