/*
 * Shows a watch-task toast from a task-completion response, but only when the code is 0, data is
 * present and needShow is true.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.network.entity.TaskCompleteEntity

internal fun showTaskCompleteToast(
    activity: BaseUgcPlayPageActivity<*, *>,
    response: ResponseResult<TaskCompleteEntity>,
    needShow : Boolean
) {
    if (response.code == 0 && response.data != null) {
        val data = response.data
        val msg = response.info
        if (needShow && data != null) {
            // Status 0 uses the task view toast with the coin value, and status 1 uses the custom
            // view toast; any other status shows nothing. A null progress is formatted as an empty
            // string.
            if (data.status == 0) {
                ToastUtils.showByTaskView(activity.getString(R.string.watch_task_toast, data.progress ?: ""),data.coin)
            }else if(data.status == 1){
                ToastUtils.showByCustomView(activity.getString(R.string.watch_task_toast, data.progress ?: ""))
            }
        }
    }
}
