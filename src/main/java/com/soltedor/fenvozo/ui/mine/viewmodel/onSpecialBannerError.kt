/*
 * Turns a failure thrown by the special banner request into a HandleError state, so errors reach
 * the UI through the same state as successes.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.mine.state.TaskCenterViewState

/**
 * Normalize exceptions and surface a [TaskCenterViewState.HandleError] to the UI.
 */
internal fun TaskCenterVM.onSpecialBannerError(e: Throwable) {
    // Only Exception instances are logged and mapped; any other Throwable gets the fixed code -2
    // and a fixed message, without logging.
    if (e is Exception) {
        val uiErrorCode = BaseConstant.fetchUiCode(e)
        val errorMsg = e.message ?: ""
        MultiDnsManager.log("UI层：errorCode=$uiErrorCode ,errorMsg=$errorMsg")
        _state.value = TaskCenterViewState.HandleError(uiErrorCode, errorMsg)
    } else {
        _state.value = TaskCenterViewState.HandleError(-2, "net work failed to connect")
    }
}
