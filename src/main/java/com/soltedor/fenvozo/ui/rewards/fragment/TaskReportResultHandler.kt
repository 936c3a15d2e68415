/*
 * Interprets a search-task response on the main thread. A code of 0 with non-null data is read by
 * status: 1 and 2 credit the reward through getTaskRewardSuccess, and any other status does
 * nothing. Every other response shows the uncompleted toast and clears curAdClickTask.
 */
package com.soltedor.fenvozo.ui.rewards.fragment

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.network.entity.SearchTaskEntity
import com.soltedor.network.entity.TaskEntity
import com.soltedor.network.entity.TaskRewardEntity

class TaskReportResultHandler(
    private val response: ResponseResult<SearchTaskEntity>,
    private val fragment: RewardsFragment,
    private val task: TaskEntity
) {
    fun run() {
        if (response.code == 0 && response.data != null) {
            val searchTask = response.data!!
            try {
                // requireContext throws once the fragment is detached, so these checks come first,
                // and the catch swallows anything that still gets through.
                if (fragment.context != null && fragment.isAdded && !fragment.isDetached) {
                    when (searchTask.status) {
                        1, 2 -> {
                            // For these tasks, finish_num is incremented before crediting. A null
                            // finish_num counts as 0, so it becomes 1, and nothing changes when
                            // adListConfig or adH5Config is null.
                            if (task.isH5AdTaskAfterSign) {
                                fragment.adListConfig?.let {
                                    it.adH5Config?.finish_num = (it.adH5Config?.finish_num ?: 0) + 1
                                }
                            }

                            fragment.getTaskRewardSuccess(
                                searchTask.task_id,
                                TaskRewardEntity(
                                    searchTask.coin,
                                    searchTask.bonus_expired_at
                                )
                            )
                        }
                        else -> {
                        }
                    }
                }
            } catch (_: Exception) {}
        } else {
            try {
                if (fragment.context != null && fragment.isAdded && !fragment.isDetached) {
                    ToastUtils.showByCustomView(fragment.requireContext().getString(R.string.toast_task_uncompleted), false)
                }
            } catch (_: Exception) {}
            fragment.curAdClickTask = null
        }
    }
}
