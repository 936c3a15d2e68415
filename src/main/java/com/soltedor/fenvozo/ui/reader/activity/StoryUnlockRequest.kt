/*
 * Sends the storyUnlock call through RetrofitClient.service with the given map and returns the raw
 * response.
 */
package com.soltedor.fenvozo.ui.reader.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.EmptyEntity

suspend fun storyUnlockRequest(map: Map<String, Any>): ResponseResult<EmptyEntity> {
    return RetrofitClient.service.storyUnlock(map)
}
