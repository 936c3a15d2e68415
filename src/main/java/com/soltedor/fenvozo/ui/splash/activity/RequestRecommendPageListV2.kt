/*
 * Suspends on the API service's getRecommendPageListV2 with the caller's map and returns the raw
 * ResponseResult, leaving errors to the caller.
 */
package com.soltedor.fenvozo.ui.splash.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.ApiClient
import com.soltedor.network.entity.FeedRecommendEntity as DiscoverListEntity

suspend fun FastSplashActivity.requestRecommendPageListV2(
    map: HashMap<String, Any>
): ResponseResult<DiscoverListEntity> {
    return ApiClient.apiService().getRecommendPageListV2(map)
}
