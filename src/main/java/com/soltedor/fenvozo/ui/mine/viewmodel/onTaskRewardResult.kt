/*
 * Turns a reward-claim response into either GetTaskRewardSuccess, which carries the claimed
 * taskId, or GetTaskRewardError after the base model's shared error handling.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.ui.mine.state.TaskCenterViewState
import com.soltedor.network.entity.TaskRewardEntity

/**
 * Apply the `receiveTaskReward` response for a [taskId] to [TaskCenterVM.state].
 */
internal fun TaskCenterVM.onTaskRewardResult(
    result: ResponseResult<TaskRewardEntity>,
    model: BaseViewModel,
    taskId: Int,
) {
    // taskId is passed through from the caller and is not read from the response.
    if (result.code == 0 && result.data != null) {
        _state.value = TaskCenterViewState.GetTaskRewardSuccess(taskId, result.data!!)
    } else {
        model.handleNormalErrorCode(result.code, result.msg)
        _state.value = TaskCenterViewState.GetTaskRewardError(result.code, result.msg)
    }
}
