/*
 * Reports an AppsFlyer id: returns early when NetworkMonitor.hasNet is false, requests on the IO
 * dispatcher, then passes the response to its handler on Main.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// AppsFlyer 数据上报
suspend fun reportAppsFlyerApiRequest(appsflyerId: String) {
    try {
        // 检测网络状态
        if (!NetworkMonitor.hasNet) {
            return
        }

        val response = withContext(Dispatchers.IO) {
            reportAppsFlyerCall(appsflyerId)
        }

        withContext(Dispatchers.Main) {
            handleReportAppsFlyerResult(response)
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            // Throwables that are not Exceptions arrive as null in the first argument.
            handleReportAppsFlyerError(e as? Exception, e)
        }
    }
}
