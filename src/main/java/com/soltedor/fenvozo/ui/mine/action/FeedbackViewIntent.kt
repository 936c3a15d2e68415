/*
 * Two requests: ReplyStatus, whose is_read defaults to 0, and GetFeedbackList by pageNo.
 */
package com.soltedor.fenvozo.ui.mine.action

sealed class FeedbackViewIntent {
    data class ReplyStatus(val is_read: Int = 0) : FeedbackViewIntent()

    data class GetFeedbackList(val pageNo: Int) : FeedbackViewIntent()
}
