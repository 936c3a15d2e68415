/*
 * Loads third-party payment options and passes the result to the response handler or the error
 * handler. With no network it fails at once with an empty list; otherwise the fetch runs on IO and
 * all handling runs on Main. Throwables from the fetch or the handlers go to the error handler.
 */
package com.soltedor.fenvozo.util

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.network.entity.ThirdPayEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun requestThirdPartyPayment(
    inParamPaySource: Int,
    onFailed: (payData: List<ThirdPayEntity>) -> Unit,
    onSuccess: (payData: List<ThirdPayEntity>) -> Unit,
    isStartup: Boolean
) {
    try {
        if (!NetworkMonitor.hasNet) {
            onFailed(arrayListOf())
            return
        }
        val responseThirdPayData = withContext(Dispatchers.IO) {
            fetchThirdPartyPayment(inParamPaySource)
        }
        withContext(Dispatchers.Main) {
            handleThirdPartyPaymentResponse(
                responseThirdPayData,
                onSuccess,
                isStartup,
                onFailed
            )
        }
    } catch (throwable: Throwable) {
        withContext(Dispatchers.Main) {
            // A throwable that is not an Exception arrives as null, so fetchCode is skipped for
            // it.
            handleThirdPartyPaymentError(
                throwable as? Exception,
                throwable,
                onFailed
            )
        }
    }
}
