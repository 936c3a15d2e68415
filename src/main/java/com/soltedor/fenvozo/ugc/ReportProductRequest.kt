/*
 * Builds the parameter map for a product report, converting objId and objType to strings (objId 42
 * becomes "42"), and passes it to UgcRetrofitClient.service.reportProduct.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.UgcReportResult

suspend fun reportProductRequest(objId: Int, objType: Int, reportType: String): ResponseResult<UgcReportResult>{
    val params = hashMapOf(
        "obj_id" to objId.toString(),
        "obj_type" to objType.toString(),
        "report_type" to reportType
    )
    val service = UgcRetrofitClient.service
   return service.reportProduct(params)
}
