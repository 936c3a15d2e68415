package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.network.entity.TargetTaskInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BasePlayPageActivity<*, *>.adBonusCompleteTaskV2(
    taskId: Int,
    taskSource: Int,
    seriesId: Int,
    seriesNo: Int,
    task: TargetTaskInfo,
) {
    try {
        if (!NetworkMonitor.hasNet) return
        // The request runs on IO, and both callbacks switch to Main because they act on the
        // activity.
        val response = withContext(Dispatchers.IO) {
            adBonusCompleteTaskV2Request(taskId, taskSource, seriesId, seriesNo)
        }
        withContext(Dispatchers.Main) {
            adBonusCompleteTaskV2Success(response, task)
        }
    } catch (e: Throwable) {
        // Failures from the request or from the success callback both end up in the error handler.
        val exception = e as? Exception
        withContext(Dispatchers.Main) {
            adBonusCompleteTaskV2Error(exception, e)
        }
    }
}
