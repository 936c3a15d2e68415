/*
 * Submits text feedback with a star rating, always tagged feedback_from "2". One overload returns
 * the raw result on the caller's dispatcher; the other checks the network, sends on the IO
 * dispatcher and reports through onSuccess or onError on the main dispatcher.
 */
package com.soltedor.fenvozo.util.utils

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.EmptyEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 提交反馈（不带图片）
 */
suspend fun submitFeedbackRequest(content: String, star: Int): ResponseResult<EmptyEntity> {

    val params = mapOf(
        "content" to content,
        "positive_vote_star" to star.toString(),
        "feedback_from" to "2"
    )
    return RetrofitClient.service.submitFeedbackNoPhoto(params)
}

/**
 * Sends rating feedback; results are reported on the main thread through the callbacks.
 */
suspend fun submitFeedbackRequest(
    onError: (String) -> Unit,
    content: String,
    star: Int,
    onSuccess: (String) -> Unit
) {
    try {
        if (!NetworkMonitor.hasNet) {
            // This error is reported on the caller's dispatcher, not switched to Main, and no
            // request is sent.
            onError("net work failed to connect")
            return
        }
        val result = withContext(Dispatchers.IO) {
            val map = mutableMapOf<String, String>()
            map["content"] = content
            map["positive_vote_star"] = star.toString()
            map["feedback_from"] = "2"
            RetrofitClient.service.submitFeedbackNoPhoto(map)
        }
        withContext(Dispatchers.Main) {
            // Same success rule as handleFeedbackResponse: code 0 with null data still reports an
            // error.
            if (result.code == 0 && result.data != null) {
                onSuccess("")
            } else {
                onError(result.msg.ifEmpty { "data is null" })
            }
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            if (e is Exception) {
                BaseConstant.fetchCode(e)
            }
            // A throwable without a message yields an empty error string.
            onError(e.message ?: "")
        }
    }
}
