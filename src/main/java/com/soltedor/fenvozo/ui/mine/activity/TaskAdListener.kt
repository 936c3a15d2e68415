/*
 * Reads curClickTask from TaskCenterActivity only when the ad closes, so the task claimed is
 * whichever one was last clicked at that moment.
 */
package com.soltedor.fenvozo.ui.mine.activity

import com.soltedor.fenvozo.ad.AdListenerAdapter
import com.soltedor.fenvozo.ui.mine.action.TaskClaimIntent

/**
 * Rewarded ad of the task centre's ad task: the loading dialog goes once the ad loads or fails,
 * and a watched ad claims the task's reward (the claim result then shows the reward dialog).
 */
class TaskAdListener(private val activity: TaskCenterActivity) : AdListenerAdapter() {

    override fun onLoadComplete(adType: Int) {
        activity.hideLoading()
    }

    override fun onLoadFailed() {
        activity.hideLoading()
    }

    override fun onAdDismiss() {
        // With no clicked task nothing is claimed; otherwise the task's task_id and activity_type
        // form the claim.
        val task = activity.curClickTask ?: return
        activity.viewModel?.dispatchIntent(TaskClaimIntent(task.task_id, task.activity_type))
    }
}
