/*
 * Maps a sign-list response to view state and reports the outcome to PageExposeUtils: state 1 on
 * success and 0 on failure.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.event.appevent.expose.PageExposeUtils
import com.soltedor.fenvozo.ui.mine.state.TaskCenterViewState
import com.soltedor.network.entity.SignListEntity

internal fun TaskCenterVM.handleSignListResult(
    result: ResponseResult<SignListEntity>,
    model: BaseViewModel
) {
    // Success needs both code 0 and non-null data, so code 0 with null data is handled as an
    // error.
    if (result.code == 0 && result.data != null) {
        _state.value = TaskCenterViewState.GetSignListSuccess(result.data!!)
        PageExposeUtils.signListInterface(state = 1)
    } else {
        model.handleNormalErrorCode(result.code, result.msg)
        _state.value = TaskCenterViewState.HandleError(result.code, result.msg, "getSignList")
        PageExposeUtils.signListInterface(state = 0)
    }
}
