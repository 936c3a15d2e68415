/*
 * Deletes UGC watch history for the given ids string, sent as obj_id. Any failure returns null.
 */
package com.soltedor.fenvozo.ui.watching.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.EmptyEntity

internal suspend fun WatchingVM.delHistoryUgc(ugcIds: String): ResponseResult<EmptyEntity>? {
    return try {
        val map = mapOf("obj_id" to ugcIds)
        UgcRetrofitClient.service.delHistory(map)
    } catch (e: Throwable) {
        null
    }

}
