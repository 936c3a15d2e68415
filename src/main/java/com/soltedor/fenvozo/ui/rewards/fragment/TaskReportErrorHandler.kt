/*
 * Handles a failed task report on the main thread: it passes any Exception to
 * BaseConstant.fetchCode, shows the task-uncompleted toast only while the fragment is attached,
 * then clears curAdClickTask.
 */
package com.soltedor.fenvozo.ui.rewards.fragment

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.util.ToastUtils

class TaskReportErrorHandler(
    private val exception: Exception?,
    private val throwable: Throwable,
    private val fragment: RewardsFragment
) {
    fun run() {
        exception?.let { BaseConstant.fetchCode(it) }

        throwable.message

        try {
            if (fragment.context != null && fragment.isAdded && !fragment.isDetached) {
                ToastUtils.showByCustomView(
                    fragment.requireContext().getString(R.string.toast_task_uncompleted),
                    false
                )
            }
        } catch (_: Exception) {}

        // Reached even when showing the toast throws, because that exception is swallowed.
        fragment.curAdClickTask = null
    }
}
