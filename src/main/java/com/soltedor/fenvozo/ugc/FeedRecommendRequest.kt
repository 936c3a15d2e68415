package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.FeedRecommendEntity

/**
 * Holds the request parameters and passes the same map unchanged to each fetch call.
 */
class FeedRecommendRequest(private val map: HashMap<String, String>) {
    suspend fun fetch(): ResponseResult<FeedRecommendEntity> {
        return RetrofitClient.service.feedRecommend(map)
    }
}
