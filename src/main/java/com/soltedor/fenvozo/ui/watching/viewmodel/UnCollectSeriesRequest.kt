package com.soltedor.fenvozo.ui.watching.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.HandleResultEntity

// Series are removed through the collect endpoint with the delete flag set.
suspend fun unCollectSeriesRequest(seriesIds: String): ResponseResult<List<HandleResultEntity>>? = try {
    // Same endpoint as collecting, with is_delete set to 1; seriesIds is passed as one string.
    val map = mapOf("series_id" to seriesIds, "is_delete" to "1")
    RetrofitClient.service.collect(map)
} catch (e: Throwable) {
    null
}
