/*
 * Loads a page of viewed stories for BookShelfItemFragment. With no network it stops at once;
 * otherwise it fetches on the IO dispatcher and passes the result to the success or error handler
 * on the main thread.
 */
package com.soltedor.fenvozo.ui.reader.fragment

import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches one page of the viewed-stories list for curPageNo. Every exit path removes navId from
 * loadingMap, so the tab can request again.
 */
internal suspend fun BookShelfItemFragment.watchHistoryRequest(isLoadMore: Boolean) {
    try {
        if (!NetworkMonitor.hasNet) {
            loadingMap.remove(navId)
            return
        }
        val response = withContext(Dispatchers.IO) { watchHistoryFetch(this@watchHistoryRequest) }
        withContext(Dispatchers.Main) {
            watchHistorySuccess(response, this@watchHistoryRequest, isLoadMore)
        }
    } catch (e: Throwable) {
        // Rethrown after the flag is cleared, so the cancelled scope still stops.
        if (e is CancellationException) {
            loadingMap.remove(navId)
            throw e
        }
        withContext(Dispatchers.Main) {
            watchHistoryError(e as? Exception, e, this@watchHistoryRequest)
        }
    }
}
