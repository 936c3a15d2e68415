/*
 * Fetches the task coins on the IO dispatcher, but only when NetworkMonitor reports a connection,
 * then passes the response to the save step on the main thread.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun getNotificationTaskCoinsApiRequest() {
    try {
        if (!NetworkMonitor.hasNet) return
        val response =
            withContext(Dispatchers.IO) { fetchNotificationTaskCoins() }
        withContext(Dispatchers.Main) {
            saveNotificationTaskCoins(response)
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            // A Throwable that is not an Exception arrives as a null first argument.
            reportNotificationTaskCoinsError(e as? Exception, e)
        }
    }
}
