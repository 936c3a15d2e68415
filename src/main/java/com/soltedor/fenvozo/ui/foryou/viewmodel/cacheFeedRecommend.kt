/*
 * Stores the data of a response with code 0 and non-null data in GlobalData.feedRecommendCache,
 * replacing any earlier value; any other response leaves the cache as it was.
 */
package com.soltedor.fenvozo.ui.foryou.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.constant.GlobalData
import com.soltedor.network.entity.FeedRecommendEntity

suspend fun BaseViewModel.cacheFeedRecommend(response: ResponseResult<FeedRecommendEntity>) {
    if (response.code == 0 && response.data != null) {
        val data = response.data!!
        response.info
        GlobalData.feedRecommendCache = data
    } else {
        response.code
        response.msg.length
    }
}
