/*
 * Closed set of message screen states; two success variants both carry an InboxEntity.
 */
package com.soltedor.fenvozo.ui.mine.state

import com.soltedor.network.entity.InboxEntity

sealed class MessageViewState {
    object DefaultState : MessageViewState()
    data class GetInboxListSuccess(val data: InboxEntity) : MessageViewState()
    /**
     * Same payload type as GetInboxListSuccess; only the subclass distinguishes the two results.
     */
    data class GetListSuccess(val data: InboxEntity) : MessageViewState()
    data class HandleError(val errorCode: Int, val errorMsg: String) : MessageViewState()
}
