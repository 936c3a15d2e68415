/*
 * Builds the report form and sends it through the UGC service.
 */
package com.soltedor.fenvozo.ui.foryou.fragment

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.UgcReportResult

class ReportProductRequest(private val objId: Int, private val objType: Int, private val reportType: String) {

    suspend fun run(): ResponseResult<UgcReportResult> {
        // The service takes only string values, so objId 42 and objType 3 go out as "42" and "3".
        val params = hashMapOf<String, String>().apply {
            put("obj_id", objId.toString())
            put("obj_type", objType.toString())
            put("report_type", reportType)
        }
        return UgcRetrofitClient.service.reportProduct(params)
    }
}
