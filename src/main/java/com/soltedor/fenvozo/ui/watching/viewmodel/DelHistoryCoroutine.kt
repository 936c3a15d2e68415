/*
 * Deletes watch history for series and UGC items in parallel, then reports DelHistorySuccess.
 */
package com.soltedor.fenvozo.ui.watching.viewmodel

import com.soltedor.fenvozo.ui.watching.state.WatchingViewState
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun WatchingVM.delHistory(seriesIds: String, ugcIds: String) {
    coroutineScope {
        val historyList = mutableListOf<Deferred<Any?>>()
        // An empty id string skips that request. If both are empty, nothing is sent, yet success
        // is still set.
        if (seriesIds.isNotEmpty()) {
            historyList.add(async { delHistorySeries(seriesIds) })
        }

        if (ugcIds.isNotEmpty()) {
            historyList.add(async { delHistoryUgc(ugcIds) })
        }
        // Both helpers catch their own failures and return null, so success follows even when a
        // request fails.
        historyList.forEach {
            it.await()
        }
    }
    _state.value = WatchingViewState.DelHistorySuccess
}
