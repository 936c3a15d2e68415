/*
 * Sends the notification-permissions request with the caller's query map, but only when
 * NetworkMonitor reports a connection. The network call runs on the IO dispatcher, and the
 * response or any thrown error is then handled on the Main dispatcher.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun notificationPermissionsApiRequest(queries: HashMap<String, String>) {
    try {
        // With no connection, the function returns before any request is built.
        if (!NetworkMonitor.hasNet) return
        val response = withContext(Dispatchers.IO) {
            RetrofitClient.service.notificationPermissions(queries)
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
        // Only Exception instances reach BaseConstant.fetchCode, so Errors skip it.
        val ex = if (e is Exception) e else null
        withContext(Dispatchers.Main) {
            if (ex != null) BaseConstant.fetchCode(ex)
            e.message
        }
    }
}
