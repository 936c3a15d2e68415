/*
 * Runs confirmCommentGuideRequest on the IO dispatcher and hands its result to
 * handleConfirmCommentGuideResponse on the main dispatcher; without network it returns silently.
 */
package com.soltedor.fenvozo.util.utils

import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 确认评价引导 API 请求
 */
suspend fun confirmCommentGuideApiRequest() {
    try {
        if (!NetworkMonitor.hasNet) return
        val response = withContext(Dispatchers.IO) {
            confirmCommentGuideRequest()
        }
        withContext(Dispatchers.Main) {
            handleConfirmCommentGuideResponse(response)
        }
    } catch (throwable: Throwable) {
        // Errors that are not Exceptions reach the error handler with a null exception but with
        // the original throwable.
        val exception = throwable as? Exception
        withContext(Dispatchers.Main) {
            handleConfirmCommentGuideError(exception, throwable)
        }
    }
}
