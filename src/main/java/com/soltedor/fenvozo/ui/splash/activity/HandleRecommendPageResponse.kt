/*
 * Applies a recommend page response: code 0 with data is cached, its startup time is recorded, and
 * it goes to handleDiscoverData and is logged through the request. Any other result records
 * startup time and passes null, like the error handler.
 */
package com.soltedor.fenvozo.ui.splash.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.ApiRequest
import com.soltedor.network.entity.FeedRecommendEntity as DiscoverListEntity
import com.soltedor.fenvozo.constant.HomeDataCache
import com.soltedor.fenvozo.util.AppUtil

fun FastSplashActivity.handleRecommendPageResponse(
    response: ResponseResult<DiscoverListEntity>,
    request: ApiRequest,
    isNotFirstRequest: Boolean
) {
    if (response.code == 0 && response.data != null) {
        val data = response.data!!
        HomeDataCache.saveDiscover(data)
        AppUtil.recordStartupTime(1, "getForYouCache")
        this.handleDiscoverData(data)
        // Logs the data's text with a fixed label that includes the isNotFirstRequest flag.
        request.record(
            data.toString(),
            "静默更新数据：getRecommendPageListV2 isNotFirstRequest{$isNotFirstRequest}"
        )
    } else {
        response.code
        response.msg.length
        AppUtil.recordStartupTime(1, "getForYouCache")
        this.handleDiscoverData(null)
    }
}
