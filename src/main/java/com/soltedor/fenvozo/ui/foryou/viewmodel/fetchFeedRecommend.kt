/*
 * Hands the caller's map unchanged to RetrofitClient.service.feedRecommend and returns its result;
 * errors are not caught here, so they reach the caller.
 */
package com.soltedor.fenvozo.ui.foryou.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.FeedRecommendEntity

suspend fun BaseViewModel.fetchFeedRecommend(map: HashMap<String, Any>): ResponseResult<FeedRecommendEntity> {
    return RetrofitClient.service.feedRecommend(map)
}
