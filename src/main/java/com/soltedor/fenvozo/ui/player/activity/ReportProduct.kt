/*
 * Sends a content report through the UGC Retrofit service as a string form map, with the numeric
 * id and type converted to text, and returns the server's ResponseResult unchanged.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.UgcReportResult

suspend fun reportProduct(
    objId: Int,
    objType: Int,
    reportType: String
): ResponseResult<UgcReportResult> {
    return UgcRetrofitClient.service.reportProduct(
        hashMapOf(
            "obj_id" to objId.toString(),
            "obj_type" to objType.toString(),
            "report_type" to reportType
        )
    )
}
