/*
 * Files a product report. When hasNet is false, it calls onError(null) on the caller's context and
 * sends nothing. Otherwise reportProductRequest runs on IO and handleProductResult picks the
 * callback on Main.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.network.entity.UgcReportResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 举报短剧
 */
suspend fun reportProductApiRequest(
    onError: (UgcReportResult?) -> Unit,
    objId: Int,
    objType: Int,
    reportType: String,
    onSuccess: (UgcReportResult) -> Unit
) {
    try {
        if (!NetworkMonitor.hasNet) {
            onError(null)
            return
        }
        val result = withContext(Dispatchers.IO) {
            reportProductRequest(objId, objType, reportType)
        }
        withContext(Dispatchers.Main) {
            handleProductResult(result, onSuccess, onError)
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            // A thrown Error is not an Exception, so the cast gives null and fetchCode is skipped.
            reportProductError(e as? Exception, e, onError)
        }
    }
}
