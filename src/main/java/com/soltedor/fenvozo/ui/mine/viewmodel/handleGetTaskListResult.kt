/*
 * Maps a task-list response to NewVipVM state, sending failures through the base view model's
 * shared error handling before setting an error state.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.ui.mine.state.NewVipViewState
import com.soltedor.network.entity.TaskListEntity

fun NewVipVM.handleGetTaskListResult(result: ResponseResult<TaskListEntity>,viewModel: BaseViewModel) {
    // The !! holds because data was just checked non-null. Code 0 with null data takes the error
    // branch.
    if (result.code == 0 && result.data != null)
        _state.value = NewVipViewState.GetTaskListSuccess(result.data!!)
    else {
        viewModel.handleNormalErrorCode(errorCode = result.code, errorMsg = result.msg)
        _state.value = NewVipViewState.HandleError(result.code, result.msg)
    }
}
