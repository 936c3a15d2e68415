/*
 * Saves and delivers the feedback types from a response. Code 0 with non-null data yields a
 * mutable copy of that data; anything else yields an empty list.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.FeedbackTypeEntity

internal fun ApiRequest.feedbackTypeSuccess(
    response: ResponseResult<List<FeedbackTypeEntity>>,
    type: String,
    type0: String,
    callback: (List<FeedbackTypeEntity>) -> Unit
) {
    // A response with code 0 but null data still takes the empty-list branch.
    if (response.code == 0 && response.data != null) {
        val data = response.data!!.toMutableList()
        // On success type0 picks the list, and on fallback type does; "player" picks the player
        // list and any other value the default.
        if (type0 == "player") {
            mPlayerFeedbackTypeList = data
        } else {
            mDefaultFeedbackTypeList = data
        }
        callback(data)
    } else {
        val result = arrayListOf<FeedbackTypeEntity>()
        if (type == "player") {
            mPlayerFeedbackTypeList = result
        } else {
            mDefaultFeedbackTypeList = result
        }
        callback(result)
    }
}
