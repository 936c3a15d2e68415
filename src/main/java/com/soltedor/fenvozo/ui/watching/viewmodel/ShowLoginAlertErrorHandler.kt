/*
 * Turns a failed login-alert request into a HandleError state on the view model.
 */
package com.soltedor.fenvozo.ui.watching.viewmodel

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.watching.state.WatchingViewState

fun WatchingVM.handleShowLoginAlertError(e: Throwable) {
    if (e is Exception) {
        val errorCode = BaseConstant.fetchUiCode(e)
        val errorMsg = e.message ?: ""
        MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
        _state.value = WatchingViewState.HandleError(errorCode, errorMsg)
    } else {
        // Throwables that are not Exceptions skip the log and get a fixed code of -2.
        _state.value = WatchingViewState.HandleError(-2, "net work failed to connect")
    }
}
