/*
 * Checks a payment order's result. When there is no network it reports code -2 at once. Otherwise
 * it fetches the result on Dispatchers.IO and handles it on Dispatchers.Main, and anything thrown
 * along the way goes to handlePaymentException on Main.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RechargeBloc.checkPaymentResult(payOrderNo: String) {
    try {
        if (NetworkMonitor.hasNet.not()) {
            showErrorMessage("net work failed to connect", -2)
            return
        }
        val paymentResultResponse =
            withContext(Dispatchers.IO) { requestPaymentResult(payOrderNo) }
        withContext(Dispatchers.Main) { handlePaymentResult(paymentResultResponse) }
    } catch (e: Throwable) {
        // Throwables that are not Exceptions become null here, which leads to code -999.
        val exception = e as? Exception
        withContext(Dispatchers.Main) {
            handlePaymentException(
                exception,
                e
            )
        }
    }
}
