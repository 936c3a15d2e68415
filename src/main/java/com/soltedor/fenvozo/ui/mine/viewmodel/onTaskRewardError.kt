/*
 * Maps a failure thrown by the reward claim into GetTaskRewardError, a state distinct from the
 * HandleError used for the list and banner.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.mine.state.TaskCenterViewState

/**
 * Map claim-reward request failures to [TaskCenterViewState.GetTaskRewardError].
 */
internal fun TaskCenterVM.onTaskRewardError(e: Throwable) {
    // Exceptions are logged and mapped through BaseConstant.fetchUiCode; any other Throwable
    // yields code -2 without logging.
    if (e is Exception) {
        val uiErrorCode = BaseConstant.fetchUiCode(e)
        val errorMsg = e.message ?: ""
        MultiDnsManager.log("UI层：errorCode=$uiErrorCode ,errorMsg=$errorMsg")
        _state.value = TaskCenterViewState.GetTaskRewardError(uiErrorCode, errorMsg)
    } else {
        _state.value = TaskCenterViewState.GetTaskRewardError(-2, "net work failed to connect")
    }
}
