/*
 * Sends a series id to the legacy service's recommendNextSeriesInfo call and returns its
 * RecommendEntity response unchanged.
 */
package com.soltedor.fenvozo.ui.player.viewmodel

import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.legacyService
import com.fenvozo.baselibrary.entity.ResponseResult
import com.fenvozo.networklibrary.entity.RecommendEntity

suspend fun recommendSeriesRequest(seriesId: Int): ResponseResult<RecommendEntity> {
    // The id travels as text under series_id, so 42 is sent as "42".
    val options: Map<String, String> = mapOf(
        "series_id" to seriesId.toString(),
    )
    return RetrofitClient.legacyService.recommendNextSeriesInfo(options.toMutableMap())
}
