/*
 * Sends an app log event as three string fields, with the integer code converted to its decimal
 * text.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.fenvozo.net.RetrofitClient

internal suspend fun fetchReportAppLog(
    code: Int,
    reason: String,
    detail: String
) = RetrofitClient.service.reportAppLog(
    mapOf(
        "event_code" to code.toString(),
        "event_reason" to reason,
        "event_detail" to detail
    )
)
