/*
 * Converts a feedback response into one FeedbackResultRunnable queued on mainHandler, so it can be
 * called off the main thread and returns before the result is shown.
 */
package com.soltedor.fenvozo.util.utils

import android.app.Activity
import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.ui.dialog.EvaluateDialog
import com.soltedor.fenvozo.util.mainHandler
import com.soltedor.network.entity.EmptyEntity

/**
 * 处理反馈接口响应（切到主线程）
 */
fun handleFeedbackResponse(
    response: ResponseResult<EmptyEntity>,
    evaluateDialog: EvaluateDialog,
    context: Activity
) {
    // Success passes an empty message; a response with code 0 but null data takes the failure
    // branch.
    if (response.code == 0 && response.data != null) {
        mainHandler.post(
            FeedbackResultRunnable("", evaluateDialog, context)
        )
    } else {
        val code = response.code
        val msg = response.msg
        // An empty server message becomes "data is null", so the failure runnable always gets
        // non-empty text.
        mainHandler.post(
            FeedbackResultRunnable(
                msg.ifEmpty { "data is null" },
                evaluateDialog,
                context
            )
        )
    }
}
