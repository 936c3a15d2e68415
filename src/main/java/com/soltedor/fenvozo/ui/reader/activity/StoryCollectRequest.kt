/*
 * Sends the storyCollect call through RetrofitClient.service with the given map and returns the
 * raw response.
 */
package com.soltedor.fenvozo.ui.reader.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.HandleResultEntity

suspend fun storyCollectRequest(
    map: Map<String, Any>
): ResponseResult<List<HandleResultEntity>> {
    return RetrofitClient.service.storyCollect(map)
}
