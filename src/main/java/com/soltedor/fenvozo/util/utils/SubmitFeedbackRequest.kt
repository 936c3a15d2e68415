package com.soltedor.fenvozo.util.utils

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.EmptyEntity

/**
 * 提交反馈（不带图片）
 */
suspend fun submitFeedbackRequest(content: String, star: Int): ResponseResult<EmptyEntity> {

    // The star rating goes out as a string, and the "feedback_from" value is always "2".
    val params = mapOf(
        "content" to content,
        "positive_vote_star" to star.toString(),
        "feedback_from" to "2"
    )
    return RetrofitClient.service.submitFeedbackNoPhoto(params)
}
