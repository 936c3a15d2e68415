/*
 * Coordinates the history-list call by chaining fetchHistoryList, deliverHistoryList and
 * reportHistoryListError in order.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.network.entity.History
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 观看历史：IO 拉数据 → Main 分支回调 → 出错时在 Main 上处理异常。
 */
suspend fun getHistoryListApiRequest(onSuccess: (List<History>) -> Unit) {
    try {
        // Without network it returns at once, never calling onSuccess.
        if (!NetworkMonitor.hasNet) return
        val result = withContext(Dispatchers.IO) { fetchHistoryList() }
        withContext(Dispatchers.Main) { deliverHistoryList(result, onSuccess) }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            // A Throwable that is not an Exception passes null as the first argument.
            reportHistoryListError(e as? Exception, e)
        }
    }
}
