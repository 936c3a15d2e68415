/*
 * Sends a like request off the main thread and calls onSuccess on the main thread only when the
 * reply has code 0 and non-null data; error replies and thrown errors end without a callback.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.RetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun likeRequest(
    delete: Int,
    seriesId: Int,
    videoType: Int,
    onSuccess: () -> Unit
) {
    try {
        // With no connection it returns at once, and no callback runs.
        if (!NetworkMonitor.hasNet) return
        val result = withContext(Dispatchers.IO) {
            playerApiLike(delete, seriesId, videoType)
        }
        withContext(Dispatchers.Main) {
            if (result.code == 0 && result.data != null) {
                val info = result.info
                onSuccess()
            } else {
                // Default error handler: reads the code and message only
                val code = result.code
                val length = result.msg.length
            }
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            val exception = e as? Exception
            // fetchCode gets only Exceptions, so an Error leaves code null.
            val code = exception?.let { BaseConstant.fetchCode(it) }
            val message = e.message
        }
    }
}
