/*
 * Reports an author. When hasNet is false, it calls onError(null) on the caller's context and
 * sends nothing. Otherwise reportAuthorRequest runs on the IO dispatcher and
 * handleReportAuthorResponse gets its result on Main. Any thrown error goes to
 * handleReportAuthorError on Main instead.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.network.entity.UgcReportResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 举报作者
 */
suspend fun reportAuthorApiRequest(
    onError: (UgcReportResult?) -> Unit,
    uid: Int,
    reportType: String,
    onSuccess: (UgcReportResult) -> Unit
) {
    try {
        if (!NetworkMonitor.hasNet) {
            onError(null)
            return
        }
        val result = withContext(Dispatchers.IO) {
            reportAuthorRequest(uid, reportType)
        }
        withContext(Dispatchers.Main) {
            handleReportAuthorResponse(result, onSuccess, onError)
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            handleReportAuthorError(e, onError)
        }
    }
}
