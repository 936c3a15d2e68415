/*
 * Sends push statistics built from the given statistics id and the start type of an ApiRequest,
 * which defaults to ApiRequest.ins, but only when NetworkMonitor reports a connection. The call
 * runs on the IO dispatcher, and the response or any thrown error is handled on the Main
 * dispatcher.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("SpellCheckingInspection")
suspend fun pushStatisticsApiRequest(statisticsId: String, request: ApiRequest = ApiRequest.ins) {
    try {
        if (!NetworkMonitor.hasNet) return
        val response = withContext(Dispatchers.IO) {
            // The query map is built inside the IO block, so startType is read on the IO
            // dispatcher and sent in its toString form.
            val queries = mapOf(
                "statistics_id" to statisticsId,
                "start_type" to request.startType.toString()
            )
            RetrofitClient.service.pushStatistics(queries)
        }
        // Success and failure callbacks are the defaults and do nothing
        withContext(Dispatchers.Main) {
            if (response.code == 0 && response.data != null) {
                response.info
            } else {
                response.code
                response.msg.length
            }
        }
    } catch (e: Throwable) {
        // Only Exception instances reach BaseConstant.fetchCode.
        val ex = if (e is Exception) e else null
        withContext(Dispatchers.Main) {
            if (ex != null) BaseConstant.fetchCode(ex)
            e.message
        }
    }
}
