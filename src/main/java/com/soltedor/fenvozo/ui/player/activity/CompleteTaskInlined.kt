/*
 * Completes a task from a prepared parameter map. Offline it returns silently; otherwise it sends
 * the request on IO, then shows the result on the main thread, passing needShow and the activity
 * along. Any throwable is routed to completeTaskError.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BasePlayPageActivity<*, *>.completeTaskInlined(
    map: Map<String, String>,
    needShow: Boolean,
) {
    try {
        if (!NetworkMonitor.hasNet) return
        val response = withContext(Dispatchers.IO) { completeTaskRequest(map) }
        withContext(Dispatchers.Main) {
            showCompleteTaskResult(response, needShow, this@completeTaskInlined)
        }
    } catch (e: Throwable) {
        val exception = e as? Exception
        withContext(Dispatchers.Main) {
            completeTaskError(exception, e)
        }
    }
}
