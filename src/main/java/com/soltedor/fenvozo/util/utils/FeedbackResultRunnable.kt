/*
 * Runnable that closes out a feedback submission. It ends the EvaluateDialog's loading state and
 * shows a toast with the message, or with the success string when the message is empty.
 */
package com.soltedor.fenvozo.util.utils

import android.app.Activity
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ui.dialog.EvaluateDialog
import com.soltedor.fenvozo.util.ToastUtils

/**
 * Ends the feedback dialog's loading and shows the message, or the success text when it is empty.
 */
class FeedbackResultRunnable(
    private val message: String,
    private val evaluateDialog: EvaluateDialog,
    private val context: Activity
) : Runnable {
    override fun run() {
        // Only an empty message falls back; a message made only of spaces is shown as it is.
        val toast = message.ifEmpty { context.getString(R.string.feedback_successful_toast) }
        evaluateDialog.dismissLoading()
        ToastUtils.show(toast)
    }
}
