/*
 * Handles a failure thrown by the sign-list request by publishing an error state tagged
 * "getSignList" and reporting state 0 to PageExposeUtils.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.event.appevent.expose.PageExposeUtils
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.mine.state.TaskCenterViewState

internal fun TaskCenterVM.handleGetSignListError(e: Throwable) {
    val errorMessage: String
    // A Throwable that is not an Exception keeps code -2 and a fixed message, and is not logged.
    var errorCode = -2
    if (e is Exception) {
        errorCode = BaseConstant.fetchUiCode(e)
        errorMessage = e.message.orEmpty()
        MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMessage")
    } else {
        errorMessage = "net work failed to connect"
    }
    _state.value = TaskCenterViewState.HandleError(errorCode, errorMessage, "getSignList")
    PageExposeUtils.signListInterface(state = 0)
}
