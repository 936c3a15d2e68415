/*
 * Maps a reward-claim response to NewVipVM state, tagging success with the task id along with the
 * returned data.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.ui.mine.state.NewVipViewState
import com.soltedor.network.entity.TaskRewardEntity

fun NewVipVM.handleGetTaskRewardResult(result: ResponseResult<TaskRewardEntity>, viewModel: BaseViewModel,taskId: Int) {
    if (result.code == 0 && result.data != null)
        _state.value = NewVipViewState.GetTaskRewardSuccess(taskId,result.data!!)
    else {
        viewModel.handleNormalErrorCode(errorCode = result.code, errorMsg = result.msg)
        // Unlike the other result handlers, failure here sets GetTaskRewardError rather than
        // HandleError, after the shared error handling has run.
        _state.value = NewVipViewState.GetTaskRewardError(result.code, result.msg)
    }
}
