/*
 * Stores a feedback-type response in the cache slot chosen by local, mirrors it into the
 * activity's list, then opens the feedback dialog whether or not the call succeeded.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.ApiRequest
import com.soltedor.network.entity.FeedbackTypeEntity

internal fun BasePlayPageActivity<*, *>.handleFeedbackTypeListResult(
    apiRequest: ApiRequest,
    local: String,
    data: ResponseResult<List<FeedbackTypeEntity>>,
    isError: Boolean
) {
    val feedbackTypeList: List<FeedbackTypeEntity> =
        if (data.code == 0 && data.data != null) {
            // The cache gets a mutable copy, while mFeedbackTypeList keeps the response list
            // itself.
            data.data.orEmpty().also { list ->
                if (local == "player") {
                    apiRequest.mPlayerFeedbackTypeList = list.toMutableList()
                } else {
                    apiRequest.mDefaultFeedbackTypeList = list.toMutableList()
                }
            }
        } else {
            // A nonzero code or null data yields an empty list, so the dialog still opens.
            mutableListOf<FeedbackTypeEntity>().also { list ->
                if (local == "player") {
                    apiRequest.mPlayerFeedbackTypeList = list.toMutableList()
                } else {
                    apiRequest.mDefaultFeedbackTypeList = list.toMutableList()
                }
            }
        }
    mFeedbackTypeList = feedbackTypeList
    showFeedbackDialog(isError)
}
