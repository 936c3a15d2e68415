/*
 * Deletes series watch history for the given ids string, sent as series_id. Any failure returns
 * null instead of throwing.
 */
package com.soltedor.fenvozo.ui.watching.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.EmptyEntity

internal suspend fun WatchingVM.delHistorySeries(seriesIds: String): ResponseResult<EmptyEntity>? {
    return try {
        val map = mapOf("series_id" to seriesIds)
        RetrofitClient.service.delHistory(map)
    } catch (e: Throwable) {
        null
    }

}
