/*
 * Sealed requests: singletons that carry no data, plus data classes in which jumpType and isRead
 * default to zero.
 */
package com.soltedor.fenvozo.ui.mine.action

sealed class MineViewIntent {
    data class GetUserInfo(val jumpType:Int = 0) : MineViewIntent()

    object GetSubscribeVipCard : MineViewIntent()
    // 游客注册
    object VisitorRegister : MineViewIntent()
    object IsShowLoginAlert : MineViewIntent()

    /**
     * Every field here must be supplied, because none has a default.
     */
    data class SubmitFeedback(val content:String, val positiveVoteStar: Int, val feedbackFrom:Int) : MineViewIntent()
    data class ReplyStatus(val isRead: Int = 0) : MineViewIntent()
}
