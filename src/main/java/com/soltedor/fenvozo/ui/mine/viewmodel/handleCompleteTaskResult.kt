/*
 * Maps a complete-task response to NewVipVM state. Success carries the task id with the data, and
 * anything else goes through the base view model's error handling before an error state is set.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.ui.mine.state.NewVipViewState
import com.soltedor.network.entity.TaskCompleteEntity

fun NewVipVM.handleCompleteTaskResult(result: ResponseResult<TaskCompleteEntity>, viewModel: BaseViewModel,taskId: Int) {
    // Success needs both code 0 and non-null data, so code 0 with null data still takes the error
    // branch.
    if (result.code == 0 && result.data != null)
        _state.value = NewVipViewState.CompleteTaskSuccess(taskId, result.data!!)
    else {
        viewModel.handleNormalErrorCode(errorCode = result.code, errorMsg = result.msg)
        _state.value = NewVipViewState.HandleError(result.code, result.msg)
    }
}
