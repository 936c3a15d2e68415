/*
 * Sends an app log (code, reason, detail) on the IO dispatcher and hands its result to a handler
 * on Main; any throwable is caught, then Main is entered again.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun reportAppLogRequest(code: Int, reason: String, detail: String) {
    try {
        // When offline it returns at once, so neither the fetch nor the handler runs.
        if (!NetworkMonitor.hasNet) return
        withContext(Dispatchers.IO) { fetchReportAppLog(code, reason, detail) }
            .let {
                withContext(Dispatchers.Main) {
                    handleReportAppLogResult(it)
                }
            }
    } catch (e: Throwable) {
        val exception = e as? Exception
        withContext(Dispatchers.Main) {
            exception?.let { BaseConstant.fetchCode(it) }
            e.message
        }
    }
}
