/*
 * Turns a fullInEmail response into view state: success needs code 0 and non-null data, and
 * anything else goes to the shared error handling.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.ui.mine.state.TaskCenterViewState
import com.soltedor.network.entity.EmptyEntity

internal fun TaskCenterVM.handleFullInEmailResult(
    result: ResponseResult<EmptyEntity>,
    model: BaseViewModel
) {
    if (result.code == 0 && result.data != null) {
        _state.value = TaskCenterViewState.FullInEmailSuccess(result.data!!)
    } else {
        // The error state is tagged "fullInEmail" so observers can tell which request failed.
        model.handleNormalErrorCode(result.code, result.msg)
        _state.value = TaskCenterViewState.HandleError(result.code, result.msg, "fullInEmail")
    }
}
