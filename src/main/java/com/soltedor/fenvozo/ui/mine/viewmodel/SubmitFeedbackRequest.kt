/*
 * Sends the feedback text, its star rating and its source as a string map to the no-photo submit
 * endpoint.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.EmptyEntity

internal suspend fun submitFeedbackRequest(
    content: String,
    positiveVoteStar: Int,
    feedbackFrom: Int,
): ResponseResult<EmptyEntity> {
    // The ints are sent as text, so a rating of 5 becomes "5".
    val signParams = mapOf(
        "content" to content,
        "positive_vote_star" to positiveVoteStar.toString(),
        "feedback_from" to feedbackFrom.toString()
    )
    return RetrofitClient.service.submitFeedbackNoPhoto(signParams)
}
