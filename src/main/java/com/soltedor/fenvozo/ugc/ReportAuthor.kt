/*
 * Reports a creator through the UGC service and routes the outcome to callbacks.
 * reportAuthorRequest returns the raw response, handleReportAuthorResponse maps it to onSuccess or
 * onError, and handleReportAuthorError maps a thrown error to onError.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.UgcReportResult

internal suspend fun reportAuthorRequest(uid: Int, reportType: String): ResponseResult<UgcReportResult> {
    val param = hashMapOf(
        "creator_id" to uid.toString(),
        "report_type" to reportType
    )

    return UgcRetrofitClient.service.reportAuthor(param)
}

internal fun handleReportAuthorResponse(
    response: ResponseResult<UgcReportResult>,
    onSuccess: (UgcReportResult) -> Unit,
    onError: (UgcReportResult?) -> Unit
) {
    // Only code 0 with non-null data counts as success; on failure onError receives null, not a
    // result.
    if (response.code == 0 && response.data != null) {
        val data = response.data!!
        val info = response.info
        onSuccess(data)
    } else {
        val code = response.code
        val msgLength = response.msg.length
        onError(null)
    }
}

internal fun handleReportAuthorError(
    e: Throwable,
    onError: (UgcReportResult?) -> Unit
) {
    if (e is Exception) {
        BaseConstant.fetchCode(e)
    }
    e.message
    onError(null)
}
