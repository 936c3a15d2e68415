/*
 * Sends star ratings from an EvaluateDialog to the feedback service. Both callbacks build the same
 * parameter map and submit it on the IO dispatcher from a coroutine in defaultCoroutineScope, then
 * switch to Main to read the reply. The written-feedback path reports the outcome with a toast and
 * ends the dialog's loading state. The in-app path sends an empty comment and shows nothing to the
 * user. Each path calls confirmCommentGuide right after launching the coroutine, without waiting
 * for the request to finish.
 */
package com.soltedor.fenvozo.util.utils

import android.app.Activity
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.ui.dialog.EvaluateDialog
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.mainHandler
import com.soltedor.network.utils.defaultCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EvaluateDialogListener(
    private val evaluateDialog: EvaluateDialog,
    private val activity: Activity,
) : EvaluateDialog.EvaluateListener {

    override fun onEvaluate2Service(
        content: String,
        score: Float,
    ) {
        // Closes the loading state and shows the message, or the success text when it is empty
        val showResult: (String) -> Unit = { message ->
            mainHandler.post {
                // An empty message is treated as success, so the toast falls back to the success
                // text.
                val toast = message.ifEmpty {
                    activity.getString(R.string.feedback_successful_toast)
                }
                // Runs inside mainHandler.post, so the dialog is always touched on the UI thread,
                // even when called from a background coroutine.
                evaluateDialog.dismissLoading()
                ToastUtils.show(toast)
            }
        }

        EvaluateTool.apply {
            defaultCoroutineScope.launch {
                try {
                    // When offline, no request is sent and the fixed text is shown instead.
                    if (!NetworkMonitor.hasNet) {
                        showResult("net work failed to connect")
                        return@launch
                    }

                    val result = withContext(Dispatchers.IO) {
                        // The score is truncated, not rounded: 4.9 stars is sent as "4".
                        val params = mapOf(
                            "content" to content,
                            "positive_vote_star" to score.toInt().toString(),
                            "feedback_from" to "2",
                        )
                        RetrofitClient.service.submitFeedbackNoPhoto(params)
                    }

                    withContext(Dispatchers.Main) {
                        // Success needs both code 0 and non-null data; a code of 0 with null data
                        // still shows result.msg.
                        if (result.code == 0 && result.data != null) {
                            showResult("")
                        } else {
                            showResult(result.msg)
                        }
                    }
                } catch (e: Throwable) {
                    withContext(Dispatchers.Main) {
                        (e as? Exception)?.let { BaseConstant.fetchCode(it) }
                        showResult(e.message ?: "")
                    }
                }
            }

            // This runs as soon as the coroutine is launched, before the network reply arrives.
            confirmCommentGuide()
        }
    }

    override fun onEvaluateGoogleInApp(score: Float) {
        EvaluateTool.apply {
            defaultCoroutineScope.launch {
                try {
                    // Unlike the written-feedback path, being offline ends the coroutine silently
                    // with no toast.
                    if (!NetworkMonitor.hasNet) {
                        return@launch
                    }

                    val result = withContext(Dispatchers.IO) {
                        // Empty content, only the star rating
                        val params = mapOf(
                            "content" to "",
                            "positive_vote_star" to score.toInt().toString(),
                            "feedback_from" to "2",
                        )
                        RetrofitClient.service.submitFeedbackNoPhoto(params)
                    }

                    withContext(Dispatchers.Main) {
                        if (result.code == 0 && result.data != null) {
                            val entity = result.data!!
                            val message = result.info
                        } else {
                            val errorMsg = result.msg
                        }
                    }
                } catch (e: Throwable) {
                    withContext(Dispatchers.Main) {
                        (e as? Exception)?.let { BaseConstant.fetchCode(it) }
                        val errorMsg = e.message
                    }
                }
            }

            confirmCommentGuide()

            // Start Google Play Store in-app review
            AppUtil.startGoogleReview(activity, "com.soltedor.fenvozo")
        }
    }
}
