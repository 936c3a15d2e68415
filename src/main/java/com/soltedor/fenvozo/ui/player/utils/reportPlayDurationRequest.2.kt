package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 上报播放时长
 */
suspend fun reportPlayDurationRequest(map: Map<String, Any>) {
    try {
        // Without a network the report is skipped silently and no handler runs, neither success
        // nor error.
        if (!NetworkMonitor.hasNet) return
        val response = withContext(Dispatchers.IO) {
            reportPlayDurationCall(map)
        }
        withContext(Dispatchers.Main) {
            handleReportPlayDurationSuccess(response)
        }
    } catch (e: Throwable) {
        // Non-Exception throwables such as Errors reach the handler with a null exception.
        val exception: Exception? = e as? Exception
        withContext(Dispatchers.Main) {
            handleReportPlayDurationError(exception, e)
        }
    }
}
