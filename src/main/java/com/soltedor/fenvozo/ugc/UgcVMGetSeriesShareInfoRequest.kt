/*
 * Fetches series share info on the IO dispatcher, then hands the response to handleShareInfoResult
 * on Main; any throwable goes to handleShareInfoFailure on Main instead.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UgcVM.getSeriesShareInfoRequest(seriesId: Int, objType: Int, subType: Int, isAutoShow: Boolean) {
    try {
        // With no network it returns silently, so neither handler runs.
        if (!NetworkMonitor.hasNet) return
        val response = withContext(Dispatchers.IO) {
            fetchSeriesShareInfo(seriesId, objType, subType)
        }
        withContext(Dispatchers.Main) {
            handleShareInfoResult(this@getSeriesShareInfoRequest, response, isAutoShow)
        }
    } catch (e: Throwable) {
        // Exception is null when e is an Error rather than an Exception.
        val exception = e as? Exception
        withContext(Dispatchers.Main) {
            handleShareInfoFailure(exception, e)
        }
    }
}
