/*
 * Builds a string map for one series and video type and posts it through the shared Retrofit
 * service, returning the raw response.
 */
package com.soltedor.fenvozo.ui.foryou.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.EmptyEntity

/**
 * 上报播放时长请求
 */
internal suspend fun reportPlayDurationRequest(seriesId: Int, objType: Int): ResponseResult<EmptyEntity> {
    // The duration field is a fixed literal, not a measured time, and both ids are sent as decimal
    // strings.
    val body = mapOf(
        "series_id" to seriesId.toString(),
        "duration" to "start",
        "video_type" to objType.toString()
    )
    return RetrofitClient.service.reportPlayDuration(body)
}
