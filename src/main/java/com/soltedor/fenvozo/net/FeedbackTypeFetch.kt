/*
 * Sends local as the only query parameter to getFeedbackTypeList and returns the wrapped response
 * as it is.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.FeedbackTypeEntity

internal suspend fun ApiRequest.fetchFeedbackTypes(local: String): ResponseResult<List<FeedbackTypeEntity>> {
    val queryMap = mapOf("local" to local)
    return RetrofitClient.service.getFeedbackTypeList(queryMap)
}
