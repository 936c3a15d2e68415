/*
 * Handles feedback dialog callbacks for the play page: dismissal resumes playback unless the
 * dialog was opened for an error, and always clears the feedback flag.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.fenvozo.ui.dialog.FeedbackDialog

internal class FeedbackDialogClickListener(
    private val isError: Boolean,
    private val activity: BasePlayPageActivity<*, *>): FeedbackDialog.FeedbackClickListener {
    override fun onDialogDismiss() {
        if (!isError) {
            activity.mPageView?.play()
        }
        activity.setGetFeedbackInfo(false)
    }

    override fun onClickOther() {
        VodPlayPageActivity.jumpToBackPage = true
    }
}
