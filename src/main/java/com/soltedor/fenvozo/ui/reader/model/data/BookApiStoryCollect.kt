/*
 * Sends a story collect request with an empty map when body is null, and returns the response;
 * exceptions reach the caller.
 */
package com.soltedor.fenvozo.ui.reader.model.data

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.HandleResultEntity

internal suspend fun storyCollect(body: Map<String, Any>?): ResponseResult<List<HandleResultEntity>> {
    return RetrofitClient.service.storyCollect(body ?: emptyMap())
}
