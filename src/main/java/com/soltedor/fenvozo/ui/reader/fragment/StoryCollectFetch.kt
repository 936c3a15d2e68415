/*
 * Calls the client's service storyCollect with the given parameters and returns its response,
 * letting errors propagate.
 */
package com.soltedor.fenvozo.ui.reader.fragment

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.HandleResultEntity

suspend fun storyCollectFetch(params: Map<String, String>): ResponseResult<List<HandleResultEntity>> {
    return RetrofitClient.service.storyCollect(params)
}
