/*
 * Submits text feedback with a star rating and a source code, with no photo, through the legacy
 * service.
 */
package com.soltedor.fenvozo.ui.player.viewmodel

import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.net.legacyService
import com.fenvozo.baselibrary.entity.ResponseResult
import com.fenvozo.networklibrary.entity.EmptyEntity

@Suppress("unused")
suspend fun submitFeedback(content: String, positiveVoteStar: Int, feedbackFrom: Int): ResponseResult<EmptyEntity> {
    // The content is passed as given, even when empty, and the two Ints become decimal strings, so
    // a star of 5 is sent as "5".
    val map = mapOf(
        "content" to content,
        "positive_vote_star" to positiveVoteStar.toString(),
        "feedback_from" to feedbackFrom.toString()
    )
    return RetrofitClient.legacyService.submitFeedbackNoPhoto(map.toMutableMap())
}
