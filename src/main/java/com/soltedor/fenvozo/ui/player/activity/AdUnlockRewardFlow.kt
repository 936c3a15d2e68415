/*
 * Runs the ad-unlock reward sequence: it completes the task on the IO dispatcher, then shows the
 * reward on the main thread. Any throwable from either step is caught and passed to the error
 * logger on the main thread.
 */
package com.soltedor.fenvozo.ui.player.activity

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun runAdUnlockRewardFlow(
    taskId: Int,
    taskSource: Int,
    seriesId: Int,
    seriesNo: Int,
    context: Context?,
    manager: FragmentManager?
) {
    try {
        // Without a connection it returns at once, with no request and no log.
        if (!NetworkMonitor.hasNet) {
            return
        }
        val response = withContext(Dispatchers.IO) {
            completeAdUnlockTask(taskId, taskSource, seriesId, seriesNo)
        }
        withContext(Dispatchers.Main) {
            showAdUnlockReward(response, context, manager)
        }
    } catch (e: Throwable) {
        // Throwables that are not Exceptions pass null as the first argument.
        val e2 = e as? Exception
        withContext(Dispatchers.Main) {
            logAdUnlockError(e2, e)
        }
    }
}
