/*
 * Wraps the suspending recommendNextSeriesInfo call on RetrofitClient.service. The map is passed
 * through and the response returned unchanged, in the type RecommendSeriesHandler reads.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.RecommendEntity

class RecommendSeriesRequest(
    private val map: MutableMap<String, Any?>
) {
    suspend operator fun invoke(): ResponseResult<RecommendEntity> {
        return invokeSuspend()
    }

    suspend fun invokeSuspend(): ResponseResult<RecommendEntity> =
        RetrofitClient.service.recommendNextSeriesInfo(map)
}
