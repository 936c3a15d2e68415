package com.soltedor.fenvozo.util

import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 更新任务状态，网络请求在 IO 线程，结果在主线程处理。
 */
suspend fun updateTaskStatusApiRequest(taskId: String) {
    try {
        if (!NetworkMonitor.getHasNet()) {
            return
        }
        // Skipping when offline means neither the result handler nor the error handler runs for
        // this call.
        val resp = withContext(Dispatchers.IO) { requestTaskStatus(taskId) }
        withContext(Dispatchers.Main) {
            handleTaskStatusResult(resp)
        }
    } catch (e: Throwable) {
        // Any failure, including one thrown by the result handler itself, is reported on the main
        // thread; a non-Exception throwable is passed as null plus the raw throwable.
        withContext(Dispatchers.Main) {
            handleTaskStatusError(e as? Exception, e)
        }
    }
}
