/*
 * Sends the query map unchanged to the shared Retrofit service's series-info call and returns the
 * wrapped response.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.SeriesDetailEntity

suspend fun fetchSeriesInfo(map: Map<String, Any>): ResponseResult<SeriesDetailEntity> {
    return RetrofitClient.service.getSeriesInfo(map)
}
