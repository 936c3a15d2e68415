/*
 * Maps an ad configuration response onto TaskCenterVM state: a success state carrying the list, or
 * an error state after the given model handles the code.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.ui.mine.state.TaskCenterViewState
import com.soltedor.network.entity.AdConfigInfo

internal fun TaskCenterVM.taskCenterVMAdConfigListRunCatchingBlock2(
    result: ResponseResult<List<AdConfigInfo>>,
    model: BaseViewModel,
) {
    // A code of 0 with null data still takes the error branch.
    if (result.code == 0 && result.data != null) {
        val data = result.data!!
        _state.value = TaskCenterViewState.AdConfigListSuccess(data)
    } else {
        model.handleNormalErrorCode(result.code, result.msg)
        _state.value = TaskCenterViewState.HandleError(result.code, result.msg)
    }
}
