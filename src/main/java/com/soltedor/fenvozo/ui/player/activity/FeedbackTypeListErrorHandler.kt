/*
 * On a failed feedback-type fetch, records the exception's code, empties the cache for the
 * requesting source, and still opens the feedback dialog.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.ApiRequest
import com.soltedor.network.entity.FeedbackTypeEntity

internal fun BasePlayPageActivity<*, *>.handleFeedbackTypeListError(
    apiRequest: ApiRequest,
    local: String,
    exception: Exception?,
    throwable: Throwable,
    isError: Boolean
) {
    exception?.let {
        BaseConstant.fetchCode(it)
    }

    val empty = mutableListOf<FeedbackTypeEntity>()
    // Only the exact string "player" selects the player cache; any other value overwrites the
    // default cache.
    if (local == "player") {
        apiRequest.mPlayerFeedbackTypeList = empty
    } else {
        apiRequest.mDefaultFeedbackTypeList = empty
    }
    mFeedbackTypeList = empty
    showFeedbackDialog(isError)
}
