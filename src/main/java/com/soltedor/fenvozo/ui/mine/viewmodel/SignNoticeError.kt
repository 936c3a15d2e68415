/*
 * Turns a failure from the sign-notice call into an error state on the view model. Exceptions get
 * their code from BaseConstant.fetchUiCode and are logged first, while any other Throwable gets
 * the fixed code -2.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.mine.state.TaskCenterViewState

class SignNoticeError(
    private val throwable: Throwable,
    private val viewModel: TaskCenterVM
) {

    fun handle() {
        if (throwable is Exception) {
            val errorCode = BaseConstant.fetchUiCode(throwable)
            val errorMsg = throwable.message ?: ""
            MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
            viewModel._state.value = TaskCenterViewState.HandleError(
                errorCode,
                errorMsg
            )
            return
        }
        // Only throwables that are not Exceptions, such as Errors, reach this fallback.
        viewModel._state.value =
            TaskCenterViewState.HandleError(-2, "net work failed to connect")
    }
}
