/*
 * Removes UGC items from the collection through the UGC service's unCollect call.
 */
package com.soltedor.fenvozo.ui.watching.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.HandleResultEntity

suspend fun unCollectUgcRequest(ugcIds: String): ResponseResult<List<HandleResultEntity>>? = try {
    val map = mapOf("obj_id" to ugcIds, "obj_type" to "5")
    UgcRetrofitClient.service.unCollect(map)
} catch (e: Throwable) {
    null
}
