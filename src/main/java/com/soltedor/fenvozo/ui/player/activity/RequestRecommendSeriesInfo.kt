/*
 * Calls the shared Retrofit service for the next-series recommendation and returns its wrapped
 * result; thrown errors reach the caller.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.RecommendEntity

internal suspend fun requestRecommendSeriesInfo(
    params: Map<String, Any>,
): ResponseResult<RecommendEntity> {
    return RetrofitClient.service.recommendNextSeriesInfo(params)
}
