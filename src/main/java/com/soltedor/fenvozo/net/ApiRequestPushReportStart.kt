/*
 * Sends a push-report-start request with no query values, but only when NetworkMonitor reports a
 * connection. The call runs on the IO dispatcher, and the response or any thrown error is then
 * handled on the Main dispatcher.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun pushReportStartApiRequest() {
    try {
        // With no connection, nothing is sent.
        if (!NetworkMonitor.hasNet) return
        val response = withContext(Dispatchers.IO) {
            RetrofitClient.service.pushReportStart(emptyMap())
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
        // Throwables that are not Exceptions, such as Errors, skip BaseConstant.fetchCode.
        val ex = if (e is Exception) e else null
        withContext(Dispatchers.Main) {
            if (ex != null) BaseConstant.fetchCode(ex)
            e.message
        }
    }
}
