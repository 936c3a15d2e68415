/*
 * Turns a task-completion response into an optional toast, formatting the same watch_task_toast
 * string in both status branches; only the task-view branch also passes the coin value.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.network.entity.TaskCompleteEntity

/**
 * 展示完成任务结果：code==0 且 needShow 时根据 status（0/1）用任务 Toast 或自定义 Toast 提示，否则不做提示。
 */
internal fun showCompleteTaskResult(
    response: ResponseResult<TaskCompleteEntity>,
    needShow: Boolean,
    activity: BasePlayPageActivity<*, *>
) {
    // A code of 0 with null data takes the else branch and shows nothing.
    if (response.code == 0 && response.data != null) {
        response.info
        val taskEntity = response.data
        if (needShow && taskEntity != null) {
            val status = taskEntity.status
            // Any status other than 0 or 1 shows nothing, and a null progress is formatted as an
            // empty string.
            if (status == 0) {
                ToastUtils.showByTaskView(
                    activity.getString(R.string.watch_task_toast, taskEntity.progress ?: ""),
                    taskEntity.coin
                )
            } else if (status == 1) {
                ToastUtils.showByCustomView(
                    activity.getString(R.string.watch_task_toast, taskEntity.progress ?: "")
                )
            }
        }
    } else {
        response.code
        response.msg.length
    }
}
