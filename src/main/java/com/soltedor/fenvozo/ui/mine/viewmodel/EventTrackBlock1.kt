/*
 * Posts a tracking event to the server as three string fields and returns the wrapped empty result
 * that eventTrackBlock2 inspects.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.ApiClient
import com.soltedor.network.entity.EmptyEntity

internal suspend fun eventTrackBlock1(
    eventId: String,
    eventKey: String,
    timestamp: String
): ResponseResult<EmptyEntity> {
    return ApiClient.apiService().eventTrack(
        mapOf(
            "event_id" to eventId,
            "event_key" to eventKey,
            "timestamp" to timestamp,  // 时间戳
        )
    )
}
