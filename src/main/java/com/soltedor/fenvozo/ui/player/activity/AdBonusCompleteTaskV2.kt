/*
 * Completes an ad-bonus task on the server for the play page: the request runs on the IO
 * dispatcher, then the success or error handler runs on the main thread. The try also covers the
 * success handler, so any throwable from either step reaches the error handler.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.util.ToastUtils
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
        // Offline nothing is requested; getAdBonus's loading is closed and the user is told there
        // is no network.
        if (!NetworkMonitor.hasNet) {
            dismissLoading()
            ToastUtils.show(getString(R.string.common_no_network_title))
            return
        }
        val response = withContext(Dispatchers.IO) {
            adBonusCompleteTaskV2Request(taskId, taskSource, seriesId, seriesNo)
        }
        withContext(Dispatchers.Main) {
            adBonusCompleteTaskV2Success(response, task)
        }
    } catch (e: Throwable) {
        // A Throwable that is not an Exception yields null here, so the error handler skips the
        // code lookup but still shows the message.
        val exception = e as? Exception
        withContext(Dispatchers.Main) {
            adBonusCompleteTaskV2Error(exception, e)
        }
    }
}
