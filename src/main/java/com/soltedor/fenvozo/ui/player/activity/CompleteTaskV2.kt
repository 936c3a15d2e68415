/*
 * Completes a task on the server and, on success, shows a reward dialog with the bonus earned. The
 * request runs on the IO dispatcher, and only when NetworkMonitor reports a connection. The dialog
 * is built on the main dispatcher because it uses the fragment manager. Any failure is caught, and
 * only Exception instances are passed to BaseConstant.fetchCode, whose result is discarded.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.ui.dialog.RewardCommonDialog
import com.soltedor.network.entity.TaskCompleteEntityV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BasePlayPageActivity<*, *>.completeTaskV2(taskId: Int, taskSource: Int, seriesId: Int, seriesNo: Int) {
    try {
        if (NetworkMonitor.hasNet) {
            val response: ResponseResult<TaskCompleteEntityV2> = withContext(Dispatchers.IO) {
                taskCompleteV2Request(taskId, taskSource, seriesId, seriesNo)
            }
            withContext(Dispatchers.Main) {
                // The dialog needs both a zero code and non-null data, so any other response shows
                // nothing.
                if (response.code == 0 && response.data != null) {
                    val taskV2: TaskCompleteEntityV2 = response.data!!
                    RewardCommonDialog().withUiStyle(7)
                        .withContent("${taskV2.bonus} ${getString(R.string.bonus)}")
                        .show(supportFragmentManager)
                }
            }
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            if (e is Exception) {
                BaseConstant.fetchCode(e)
            }
        }
    }

}
