/*
 * Sends feedback text, a star rating and a source value to the server. It uses the photo-less
 * endpoint when no file paths are given and otherwise attaches the files.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.util.FileUtil
import com.soltedor.network.entity.EmptyEntity

class SubmitEvaluateRequest(
    private val content:String,
    private val positiveVoteStar:Int,
    private val feedbackFrom:Int,
    private val fileList: List<String>,
) {

    suspend fun load(): ResponseResult<EmptyEntity> {
        val map = mapOf(
            "content" to content,
            "positive_vote_star" to positiveVoteStar.toString(),
            "feedback_from" to feedbackFrom.toString(),
        )
        return if (fileList.isEmpty()) {
            RetrofitClient.service.submitFeedbackNoPhoto(map)
        } else {
            // The list is non-empty here. FileUtil turns the paths into the multipart body that is
            // sent alongside the form map.
            val body = FileUtil.filesToMultipartBody(fileList)
            RetrofitClient.service.submitFeedback(map, body)
        }
    }
}
