/*
 * Turns a failure thrown during the task completion request into an error state on TaskCenterVM.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.mine.state.TaskCenterViewState

internal fun TaskCenterVM.taskCenterVMCompleteTaskRunCatchingBlock3(e: Throwable) {
    // Exceptions get a code from BaseConstant.fetchUiCode and are logged first. Other throwables,
    // such as Errors, get the fixed code -2.
    if (e is Exception) {
        val errorCode = BaseConstant.fetchUiCode(e)
        // A null message becomes an empty string.
        val errorMsg = e.message.orEmpty()
        MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
        _state.value = TaskCenterViewState.HandleError(errorCode, errorMsg)
    } else {
        _state.value =
            TaskCenterViewState.HandleError(-2, "net work failed to connect")
    }
}
