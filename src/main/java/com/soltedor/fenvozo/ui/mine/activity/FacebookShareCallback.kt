/*
 * Facebook's share dialog calls back here, and only a finished share has an effect: a success
 * toast, then a request to report the task.
 */
package com.soltedor.fenvozo.ui.mine.activity

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.ui.mine.action.ReportTaskIntent
import com.soltedor.fenvozo.util.ToastUtils

/**
 * Facebook share of the task centre's share task: a completed share reports the task as done;
 * cancel and error leave it open.
 */
class FacebookShareCallback(
    private val activity: TaskCenterActivity,
    private val taskId: Int,
    private val activityType: Int
) : FacebookCallback<Sharer.Result> {

    override fun onSuccess(result: Sharer.Result) {
        ToastUtils.showByCustomView(activity, activity.getString(R.string.successful_shared))
        // The id goes out as text because ReportTaskIntent takes a String; with no view model
        // nothing is reported.
        activity.viewModel?.dispatchIntent(ReportTaskIntent(taskId.toString(), activityType))
    }

    override fun onCancel() {
    }

    override fun onError(error: FacebookException) {
    }
}
