/*
 * Runs one purchase-verification round. It builds a request from the purchase fields, sends it off
 * the main thread, and passes the server result or any thrown error to a main-thread handler. The
 * bloc and flag reach only the result handler.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RechargeBlocGooglePay(
    private val orderId: String,
    private val tradeNo: String,
    private val moneyLocal: String,
    private val currency: String,
    private val packageName: String,
    private val purchaseToken: String,
    private val isSubscription: String,
    private val orderFlag: Int,
    private val productId: String,
    private val bloc: RechargeBloc,
    private val flag: Int
) {
    // Verifies the purchase on the IO dispatcher, then handles the result or the failure on the main thread.
    suspend fun execute() {
        try {
            // With no network it returns silently, so neither the result handler nor the error
            // handler runs.
            if (!NetworkMonitor.hasNet) return
            val response = withContext(Dispatchers.IO) {
                RechargeBlocGooglePayRequest(
                    orderId, tradeNo, moneyLocal, currency, packageName,
                    purchaseToken, isSubscription, orderFlag, productId
                ).execute()
            }
            withContext(Dispatchers.Main) {
                RechargeBlocGooglePayResponse(response, bloc, flag).execute()
            }
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) {
                // Catching Throwable also catches coroutine cancellation; a throwable that is not
                // an Exception is passed with a null exception argument.
                RechargeBlocGooglePayError(e as? Exception, e).execute()
            }
        }
    }
}
