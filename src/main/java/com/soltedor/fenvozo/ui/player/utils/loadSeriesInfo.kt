/*
 * Loads series details off the main thread: it returns early when offline, fetches on the IO
 * dispatcher, then runs the response handler on Main so onSuccess runs on the main thread.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.network.entity.SeriesDetailEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadSeriesInfo(
    map: Map<String, Any>,
    onSuccess: (SeriesDetailEntity) -> Unit
) {
    try {
        if (!NetworkMonitor.hasNet) return
        val response = withContext(Dispatchers.IO) {
            fetchSeriesInfo(map)
        }
        withContext(Dispatchers.Main) {
            handleSeriesInfoResponse(response, onSuccess)
        }
    } catch (e: Throwable) {
        // Only Exceptions reach fetchCode; other Throwables, such as Errors, are swallowed.
        val ex = e as? Exception
        withContext(Dispatchers.Main) {
            if (ex != null) {
                BaseConstant.fetchCode(ex)
            }
        }
    }
}
