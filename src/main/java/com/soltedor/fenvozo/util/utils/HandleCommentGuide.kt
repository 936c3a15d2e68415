/*
 * Entry point for the comment guide: when online it fetches the guide for a scene on the IO
 * dispatcher, then handleCommentGuideResponse decides on the main dispatcher which dialog, if any,
 * to show.
 */
package com.soltedor.fenvozo.util.utils

import android.app.Activity
import androidx.fragment.app.FragmentManager
import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 处理评论引导接口（对外入口）
 */
suspend fun handleCommentGuideRequest(scene: Int, context: Activity, manager: FragmentManager) {
    try {
        // Offline, no request is made and no dialog appears.
        if (!NetworkMonitor.hasNet) return
        val response = withContext(Dispatchers.IO) {
            commentGuideRequest(scene)
        }
        withContext(Dispatchers.Main) {
            handleCommentGuideResponse(response, context, manager)
        }
    } catch (throwable: Throwable) {
        val exception = throwable as? Exception
        withContext(Dispatchers.Main) {
            handleCommentGuideError(exception, throwable)
        }
    }
}
