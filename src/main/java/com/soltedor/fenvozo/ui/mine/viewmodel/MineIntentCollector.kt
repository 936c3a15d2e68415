/*
 * Routes each collected MineViewIntent to the matching MineVM method and passes along the intent's
 * fields as arguments.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.fenvozo.ui.mine.action.MineViewIntent
import kotlinx.coroutines.flow.FlowCollector

internal class MineIntentCollector(private val viewModel: MineVM) : FlowCollector<MineViewIntent> {
    /**
     * Emit runs each call directly, so intents from one flow are dispatched one at a time in
     * emission order.
     */
    override suspend fun emit(value: MineViewIntent) {
        when (value) {
            is MineViewIntent.GetUserInfo -> viewModel.getUserInfo(value.jumpType)
            is MineViewIntent.VisitorRegister -> viewModel.visitorRegister()
            is MineViewIntent.ReplyStatus -> viewModel.replyStatus(value.isRead)
            is MineViewIntent.SubmitFeedback ->
                viewModel.submitFeedback(value.content, value.positiveVoteStar, value.feedbackFrom)

            // These two intents carry no fields, so they are matched by equality rather than by
            // type.
            MineViewIntent.GetSubscribeVipCard -> viewModel.getSubscribeVipCard()
            MineViewIntent.IsShowLoginAlert -> viewModel.isShowLoginAlert()
        }
    }
}
