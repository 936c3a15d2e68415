/*
 * After a failed feedback-type request, passes any Exception to BaseConstant.fetchCode, then saves
 * an empty list as the player or default list and hands it to callback.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.constant.BaseConstant
import com.soltedor.network.entity.FeedbackTypeEntity

internal fun ApiRequest.feedbackTypeFailure(
    exception: Exception?,
    throwable: Throwable,
    type: String,
    callback: (List<FeedbackTypeEntity>) -> Unit
) {
    exception?.let {
        BaseConstant.fetchCode(it)
    }
    val result = arrayListOf<FeedbackTypeEntity>()
    if (type == "player") {
        mPlayerFeedbackTypeList = result
    } else {
        mDefaultFeedbackTypeList = result
    }
    callback(result)
}
