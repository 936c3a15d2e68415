/*
 * Fetches game ad permission and reports the result. Without network onFailure is called at once;
 * otherwise ApiRequestGameAdPermissionResultHandler judges the response, and any Throwable goes to
 * ApiRequestGameAdPermissionErrorHandler, both on the main thread.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApiRequestGameAdPermissionInlined(
    private val onFailure: (String) -> Unit,
    private val onSuccess: (String) -> Unit,
) {
    suspend fun run() {
        try {
            // This early onFailure runs in the caller's coroutine context and is not switched to
            // Main.
            if (!NetworkMonitor.hasNet) {
                onFailure("")
                return
            }
            val response = gameAdPermissionRequest()
            withContext(Dispatchers.Main) {
                ApiRequestGameAdPermissionResultHandler(
                    response = response,
                    onSuccess = onSuccess,
                    onFailure = onFailure
                ).run()
            }
        } catch (e: Throwable) {
            // Any failure of the request is reported on the main thread
            withContext(Dispatchers.Main) {
                ApiRequestGameAdPermissionErrorHandler(e as? Exception, e, onFailure).run()
            }
        }
    }
}
