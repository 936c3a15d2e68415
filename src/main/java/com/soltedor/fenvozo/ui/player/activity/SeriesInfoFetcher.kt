/*
 * Fetches series details by handing the query map straight to the Retrofit service's suspending
 * getSeriesInfo call.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.SeriesDetailEntity

suspend fun fetchSeriesInfo(map: Map<String, Any>): ResponseResult<SeriesDetailEntity> =
    RetrofitClient.service.getSeriesInfo(map)
