/*
 * Passes the map unchanged to the V3 report service call and returns its result.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.EmptyEntity

suspend fun reportDataV3Call(map: Map<String, String?>): ResponseResult<EmptyEntity> {
    return RetrofitClient.service.reportDataV3(map)
}
