/*
 * Two equivalent calls to the feedback-type endpoint, each sending local as the only "local" entry
 * in the parameter map.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.FeedbackTypeEntity

internal suspend fun requestFeedbackTypeList(local: String): ResponseResult<List<FeedbackTypeEntity>> {
    return RetrofitClient.service.getFeedbackTypeList(mapOf("local" to local))
}

internal suspend fun feedbackTypeListRequest(local: String): ResponseResult<List<FeedbackTypeEntity>> {
    val paramsMap = mapOf("local" to local)
    return RetrofitClient.service.getFeedbackTypeList(paramsMap)
}
