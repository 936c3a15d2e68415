/*
 * Maps a task completion response onto TaskCenterVM state. It copies taskId and activityType into
 * the success state so that they travel with the returned data.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.ui.mine.state.TaskCenterViewState
import com.soltedor.network.entity.TaskCompleteEntity

internal fun TaskCenterVM.taskCenterVMCompleteTaskRunCatchingBlock2(
    result: ResponseResult<TaskCompleteEntity>,
    model: BaseViewModel,
    taskId: String,
    activityType: Int,
) {
    // A code of 0 with null data takes the error branch. The model's handleNormalErrorCode sees
    // the code before the error state is set.
    if (result.code == 0 && result.data != null) {
        val data = result.data!!
        _state.value = TaskCenterViewState.CompleteTaskSuccess(taskId, activityType, data)
    } else {
        model.handleNormalErrorCode(result.code, result.msg)
        _state.value = TaskCenterViewState.HandleError(result.code, result.msg)
    }
}
