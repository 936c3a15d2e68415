/*
 * Splits a creator-recommend response: code 0 with non-null data goes to after; anything else is
 * logged and afterFailure gets null.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.CreatorRecommendItem

internal fun handleCreatorRecommendResponse(
    response: ResponseResult<List<CreatorRecommendItem>>,
    after: (List<CreatorRecommendItem>?) -> Unit,
    afterFailure: (List<CreatorRecommendItem>?) -> Unit,
) {
    val list = response.data
    // An empty but non-null list with code 0 still counts as success.
    if (response.code == 0 && list != null) {
        logDebugD("逻辑测试 creatorRecommend 请求成功 ${response.info}")
        after(list)
    } else {
        logDebugD(
            "逻辑测试 creatorRecommend 接口返回数据异常 ${response.code} ${response.msg}",
            info = "UgcVideoPlayer",
        )
        afterFailure(null)
    }
}
