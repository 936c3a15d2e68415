/*
 * Sealed view states; apart from the singleton default, each variant is a data class carrying
 * either an error code and message or an entity.
 */
package com.soltedor.fenvozo.ui.mine.state

import com.soltedor.network.entity.FeedbackListEntity
import com.soltedor.network.entity.FeedbackStatusEntity

sealed class FeedbackViewState {

    object DefaultState : FeedbackViewState()

    data class HandleError(val errorCode: Int, val errorMsg: String) : FeedbackViewState()

    data class GetFeedbackListSuccess(val data: FeedbackListEntity) : FeedbackViewState()

    data class GetReplyStatusSuccess(val data: FeedbackStatusEntity) : FeedbackViewState()
}
