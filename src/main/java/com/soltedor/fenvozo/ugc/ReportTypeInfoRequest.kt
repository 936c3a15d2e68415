/*
 * Runs the report-type fetch: it skips the request when offline, calls the service on the IO
 * dispatcher, and passes the response to handleReportTypeResponse on Main. Any throwable goes to
 * reportTypeInfoError on Main.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.network.entity.UgcReportInfoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend inline fun requestReportTypeInfo(
    type: Int,
    responseResultType: Int,
    api: UgcApi,
    noinline onSuccess: (UgcReportInfoEntity) -> Unit,
) {
    try {
        // Without a network connection, neither onSuccess nor the error path runs.
        if (!NetworkMonitor.hasNet) {
            return
        }
        withContext(Dispatchers.IO) {
            fetchReportTypeInfo(type)
        }.let {
            withContext(Dispatchers.Main) {
                handleReportTypeResponse(it, responseResultType, api, onSuccess)
            }
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            reportTypeInfoError(e as? Exception, e)
        }
    }
}
