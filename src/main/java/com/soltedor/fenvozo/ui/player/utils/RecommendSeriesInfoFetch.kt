/*
 * Suspends while requesting the next recommended series through the shared Retrofit service,
 * returning its wrapped response unchanged.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.RecommendEntity

suspend fun recommendSeriesInfoFetch(params: Map<String, Any>):
    ResponseResult<RecommendEntity> =
    RetrofitClient.service.recommendNextSeriesInfo(params)
