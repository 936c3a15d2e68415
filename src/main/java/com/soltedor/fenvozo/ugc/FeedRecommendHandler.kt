/*
 * Routes a feed recommendation response. Code 0 with non-null data calls after with that data and
 * then caches the data in GlobalData, so after runs before the cache changes. Any other code, or
 * null data, calls afterError with null.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.constant.GlobalData
import com.soltedor.network.entity.FeedRecommendEntity

class FeedRecommendHandler(private val response: ResponseResult<FeedRecommendEntity>, private val after: (FeedRecommendEntity?) -> Unit, private val afterError: (FeedRecommendEntity?)->Unit) {
    suspend fun run() {
        val data = response.data
        if (response.code == 0 && data != null) {
            response.info
            after(data)
            GlobalData.setFeedRecommendCache(data)
        } else {
            ("==> feedRecommend error code=${response.code}, data: ${response.msg}").length
            afterError(null)
        }
    }
}
