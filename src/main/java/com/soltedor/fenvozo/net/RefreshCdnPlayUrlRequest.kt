/*
 * Refreshes an expired CDN play URL inside a coroutine. It checks connectivity first, runs the
 * fetch on the IO dispatcher, then passes the response or any thrown error to a handler on the
 * Main dispatcher. Callbacks therefore run on Main, except the no-network report, which runs on
 * the caller's context.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RefreshCdnPlayUrlRequest(
    private val onFailed: (Int, String) -> Unit,
    private val expiredUrl: String,
    private val onCdnFailed: (Int, String) -> Unit,
    private val onSuccess: (String, Long) -> Unit = RefreshCdnPlayUrlOnSuccess,
) {
    suspend fun run() {
        try {
            // When there is no network, the request is never sent and the callback gets code -2.
            if (!NetworkMonitor.hasNet) {
                onFailed(-2, "net work failed to connect")
                return
            }
            val responseResult = withContext(context = Dispatchers.IO) {
                refreshCdnPlayUrlFetch(expiredUrl)
            }
            withContext(context = Dispatchers.Main) {
                RefreshCdnPlayUrlSuccess(responseResult, onSuccess, onCdnFailed, onFailed).run()
            }
        } catch (e: Throwable) {
            // This also catches errors thrown by the success handler and its callbacks.
            val error = if (e is Exception) e else null
            withContext(context = Dispatchers.Main) {
                RefreshCdnPlayUrlFailure(error, e, onFailed).run()
            }
        }
    }
}
