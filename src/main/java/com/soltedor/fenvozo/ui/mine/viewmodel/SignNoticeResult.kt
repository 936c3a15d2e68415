/*
 * Maps a sign-notice response onto the view model's state, publishing the returned data as
 * SignNoticeSuccess when the call succeeds.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.ui.mine.state.TaskCenterViewState
import com.soltedor.network.entity.EmptyEntity

class SignNoticeResult(
    private val result: ResponseResult<EmptyEntity>,
    private val model: BaseViewModel,
    private val viewModel: TaskCenterVM
) {

    fun handle() {
        // Code 0 with null data still counts as a failure. The shared base handler runs before the
        // error state is set.
        if (result.code != 0 || result.data == null) {
            model.handleNormalErrorCode(result.code, result.msg)
            viewModel._state.value = TaskCenterViewState.HandleError(result.code, result.msg)
            return
        }
        viewModel._state.value = TaskCenterViewState.SignNoticeSuccess(result.data!!)
    }
}
