/*
 * Sends a statistics id with the receiver ApiRequest through postStatistics on the IO dispatcher,
 * returning early without network, then reads the reply's code and data on the main thread.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 上报统计
 */
suspend fun ApiRequest.pushStatistics(statisticsId: String) {
    try {
        if (!NetworkMonitor.hasNet) return
        val request = this
        val response =
            withContext(Dispatchers.IO) {
                postStatistics(statisticsId, request)
            }
        withContext(Dispatchers.Main) {
            if (response.code == 0 && response.data != null) {
                response.data!!
                response.info
            } else {
                response.code
                response.msg.length
            }
        }
    } catch (e: Throwable) {
        // Any Throwable from the request lands here; Exceptions go to BaseConstant.fetchCode and
        // nothing is rethrown.
        withContext(Dispatchers.Main) {
            (e as? Exception)?.let { BaseConstant.fetchCode(it) }
            e.message
        }
    }
}
