/*
 * Runs one task report. With no network, it shows the uncompleted toast, clears curAdClickTask and
 * stops. Otherwise it runs TaskReportSearch on the IO dispatcher and hands the response to
 * TaskReportResultHandler on Main. Any Throwable from either step goes to TaskReportErrorHandler
 * on Main instead.
 */
package com.soltedor.fenvozo.ui.rewards.fragment

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.network.entity.TaskEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TaskReportRequest(
    private val fragment: RewardsFragment,
    private val task: TaskEntity,
    private val reportTask: TaskEntity
) {
    suspend fun run() {
        if (!NetworkMonitor.hasNet) {
            try {
                if (fragment.context != null && fragment.isAdded && !fragment.isDetached) {
                    ToastUtils.showByCustomView(
                        fragment.requireContext().getString(R.string.toast_task_uncompleted),
                        false
                    )
                }
            } catch (_: Exception) {}
            fragment.curAdClickTask = null
            return
        }

        try {
            val response = withContext(Dispatchers.IO) {
                TaskReportSearch(task).run()
            }

            withContext(Dispatchers.Main) {
                TaskReportResultHandler(response, fragment, reportTask).run()
            }

        } catch (e: Throwable) {
            withContext(Dispatchers.Main) {
                // The handler receives the exception when e is one, or null for other Throwables
                // such as Errors, along with e itself.
                TaskReportErrorHandler(e as? Exception, e, fragment).run()
            }
        }
    }
}
