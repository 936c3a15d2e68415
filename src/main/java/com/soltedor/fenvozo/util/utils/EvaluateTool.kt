/*
 * Shows EvaluateDialog and SkipToGoogleShopDialog on a caller's FragmentManager, and fires
 * comment-guide requests on defaultCoroutineScope. Each request runs its network call on
 * Dispatchers.IO, then switches to Dispatchers.Main to handle the result or an error, so callbacks
 * and fetchCode run on the main thread. Failures are caught by runCatching. Only Exception
 * subclasses are passed to BaseConstant.fetchCode, and other throwables are dropped.
 */
package com.soltedor.fenvozo.util.utils

import android.app.Activity
import androidx.fragment.app.FragmentManager
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.ui.dialog.EvaluateDialog
import com.soltedor.fenvozo.ui.dialog.SkipToGoogleShopDialog
import com.soltedor.network.entity.Skip2GoogleShopEntity
import com.soltedor.network.utils.defaultCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object EvaluateTool {
    /**
     * Returns at once, because handleCommentGuideRequest runs later inside a coroutine on
     * defaultCoroutineScope.
     */
    fun handleCommentGuide(context: Activity, manager: FragmentManager, scene: Int) {
        defaultCoroutineScope.launch {
            handleCommentGuideRequest(scene, context, manager)
        }
    }

    private fun commentGuide(scene: Int, onResult: (data: Skip2GoogleShopEntity) -> Unit) {
        defaultCoroutineScope.launch {
            runCatching {
                // With no network the coroutine ends here, so onResult is never called and no
                // error is reported.
                if (!NetworkMonitor.hasNet) {
                    return@launch
                }
                val response = withContext(Dispatchers.IO) {
                    RetrofitClient.service.commentGuide(mapOf("scene" to scene.toString()))
                }
                withContext(Dispatchers.Main) {
                    // onResult fires only for code 0 with non-null data. Any other response is
                    // ignored without a callback or error.
                    if (response.code == 0 && response.data != null) {
                        val data = response.data
                        onResult.invoke(data!!)
                    }
                }
            }.getOrElse {
                withContext(Dispatchers.Main) {
                    (it as? Exception)?.let { e -> BaseConstant.fetchCode(e) }
                }
            }
        }

    }

    internal fun confirmCommentGuide() {
        defaultCoroutineScope.launch {
            runCatching {
                val response = withContext(Dispatchers.IO) {
                    RetrofitClient.service.confirmCommentGuide()
                }
                withContext(Dispatchers.Main) {

                }
            }.getOrElse { it ->
                withContext(Dispatchers.Main) {
                    (it as? Exception)?.let { e -> BaseConstant.fetchCode(e) }
                }
            }
        }
    }

    private fun submitFeedback(content: String, star: Int, onResult: (data: String) -> Unit) {
        defaultCoroutineScope.launch {
            submitFeedbackRequest(onResult, content, star, onResult)
        }
    }

    internal fun showEvaluateDialog(context: Activity, manager: FragmentManager) {
        EvaluateDialog.newInstance(1)
            .apply {
                // The listener is set before show, so it is already attached when the dialog is
                // added under the tag evaluateDialog.
                setListener(EvaluateDialogListener(this, context))
            }.show(manager, "evaluateDialog")
    }

    internal fun showSkipToGoogleShopDialog(context: Activity, manager: FragmentManager) {
        SkipToGoogleShopDialog().apply {
            setListener(SkipToGoogleShopListener(context))
        }.show(manager, "skip2GoogleShopDialog")
    }
}
