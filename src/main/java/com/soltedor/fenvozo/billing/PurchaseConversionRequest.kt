/*
 * Sends a purchase-conversion request for an order. It then hands either the response or any
 * failure to a handler on the main dispatcher.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun purchaseConversionRequest(orderId: String) {
    try {
        // Nothing is sent while the device is offline
        if (!NetworkMonitor.hasNet) {
            return
        }
        // The network call runs on the IO dispatcher, and its result is handled on Main.
        val response =
            withContext(Dispatchers.IO) {
                fetchPurchaseConversion(orderId)
            }
        withContext(Dispatchers.Main) {
            handlePurchaseConversionResult(response)
        }
    } catch (
        e: Throwable,
    ) {
        (e as? Exception).let { error ->
            withContext(Dispatchers.Main) {
                handlePurchaseConversionError(error, e)
            }
        }
    }
}
