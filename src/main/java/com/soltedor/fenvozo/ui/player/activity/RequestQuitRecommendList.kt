/*
 * Calls the shared Retrofit service for the quit recommendation list, returning the wrapped result
 * unchanged and letting errors propagate.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.QuitRecommendListEntity

internal suspend fun requestQuitRecommendList(
    params: Map<String, Any>,
): ResponseResult<List<QuitRecommendListEntity>> {

    return RetrofitClient.service.quitRecommendList(params)
}
