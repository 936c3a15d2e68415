package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends the task completion request off the main thread and handles the result on the main thread.
 */
internal suspend fun BaseUgcPlayPageActivity<*, *>.completeTask(
    map: Map<String, String>,
    needShow: Boolean
) {
    // runCatching also catches CancellationException, so a cancelled caller still reaches the
    // failure handler on Main.
    runCatching {
        if (!NetworkMonitor.hasNet) {
            // Without network the call returns silently, with no request and no error callback.
            return
        }
        val result = withContext(Dispatchers.IO) {
            completeTaskRequest(map)
        }
        withContext(Dispatchers.Main) {
            showTaskCompleteToast(this@completeTask, result, needShow)
        }
    }.onFailure {
        withContext(Dispatchers.Main) {
            // Throwables that are not Exceptions pass null here, so no error code is fetched.
            completeTaskError(it as? Exception, it)
        }
    }
}
