/*
 * Turns the evaluate dialog's service feedback into a SubmitFeedback intent on the mine fragment's
 * view model; nothing is sent while that view model is null.
 */
package com.soltedor.fenvozo.ui.mine.fragment

import com.soltedor.fenvozo.ui.dialog.EvaluateDialog
import com.soltedor.fenvozo.ui.mine.action.MineViewIntent

class FeedbackEvaluateListener(private val fragment: MineFragment) :
    EvaluateDialog.EvaluateListener {
    override fun onEvaluateGoogleInApp(rating: Float) {
    }

    override fun onEvaluate2Service(content: String, rating: Float) {
        // toInt() truncates toward zero, so a 4.9 rating is submitted as 4.
        fragment.viewModel?.dispatchIntent(
            MineViewIntent.SubmitFeedback(
                content, rating.toInt(), 2
            )
        )
    }

}
