/*
 * Sends an app log event to the server as form fields and returns the raw response for the
 * handlers.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.ApiClient
import com.soltedor.network.entity.EmptyEntity

/**
 * APP日志上报请求.
 */
internal suspend fun SubscriptionVM.reportAppLogRequest(
    eventCode: Int,
    eventReason: String,
    eventDetail: String
): ResponseResult<EmptyEntity> {
    // The integer event code is turned into text so that the map holds only String values; for
    // example, 42 is sent as "42".
    val map = mapOf(
        "event_code" to eventCode.toString(),
        "event_reason" to eventReason,
        "event_detail" to eventDetail
    )
    return ApiClient.instance
        .apiService()
        .reportAppLog(map)
}
