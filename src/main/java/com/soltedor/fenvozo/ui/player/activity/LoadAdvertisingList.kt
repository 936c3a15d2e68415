package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the advertising list off the main thread and handles the response on the main thread.
 */
internal suspend fun BaseUgcPlayPageActivity<*, *>.getAdvertisingList() {
    runCatching {
        if (!NetworkMonitor.hasNet) {
            // Offline, nothing is requested and no failure is reported.
            return
        }
        val response = withContext(Dispatchers.IO) {
            advertisingListRequest()
        }
        withContext(Dispatchers.Main) {
            handleAdvertisingListResponse(response)
        }
    }.onFailure {
        withContext(Dispatchers.Main) {
            // A non-Exception Throwable arrives as null for the first argument.
            advertisingListError(it as? Exception, it)
        }
    }
}
