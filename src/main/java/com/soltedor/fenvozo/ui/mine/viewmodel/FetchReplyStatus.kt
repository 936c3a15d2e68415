/*
 * Requests the feedback reply status from the service, passing the read flag as text in a
 * one-entry map.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.FeedbackStatusEntity

internal suspend fun fetchReplyStatus(isRead: Int): ResponseResult<FeedbackStatusEntity> {
    val signParams = mapOf("is_read" to isRead.toString())
    return RetrofitClient.service.replyStatus(signParams)
}
