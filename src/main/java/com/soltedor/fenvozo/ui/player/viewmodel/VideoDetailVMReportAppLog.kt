/*
 * Sends an app event log entry to the legacy service, with the event code as a string and the
 * reason and detail passed unchanged.
 */
package com.soltedor.fenvozo.ui.player.viewmodel

import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.legacyService
import com.fenvozo.baselibrary.entity.ResponseResult
import com.fenvozo.networklibrary.entity.EmptyEntity

@Suppress("unused")
suspend fun reportAppLog(eventCode: Int, eventReason: String, eventDetail: String): ResponseResult<EmptyEntity> {
    val map = mapOf(
        "event_code" to eventCode.toString(),
        "event_reason" to eventReason,
        "event_detail" to eventDetail,
    )
    // The read-only map is copied into a mutable one before the call.
    return RetrofitClient.legacyService.reportAppLog(map.toMutableMap())
}
