package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.network.entity.TargetTaskInfo
import com.soltedor.network.entity.TaskCompleteEntityV2

internal fun BasePlayPageActivity<*, *>.adBonusCompleteTaskV2Success(
    response: ResponseResult<TaskCompleteEntityV2>,
    task: TargetTaskInfo,
) {
    // Any nonzero code or null data returns here without granting the bonus; the loading is closed
    // and the server's message shown.
    if (response.code != 0 || response.data == null) {
        response.code
        response.msg.length
        dismissLoading()
        ToastUtils.show(response.msg)
        return
    }
    val entity = response.data!!
    response.info
    // The bonus amount comes from the task passed in, not from the response.
    getAdBonusSuccess(task.bonus)
}
