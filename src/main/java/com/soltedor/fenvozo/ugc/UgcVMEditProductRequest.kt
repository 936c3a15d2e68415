/*
 * Passes the caller's edit fields straight to the UGC service and returns the raw response without
 * checking it.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.EmptyEntity

internal suspend fun editProductRequest(map: Map<String, Any>): ResponseResult<EmptyEntity> {
    return UgcRetrofitClient.service.editProduct(map)
}
