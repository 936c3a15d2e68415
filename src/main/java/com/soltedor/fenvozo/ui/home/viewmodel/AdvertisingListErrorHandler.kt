/*
 * Turns a failed advertising-list call into HomeViewState.HandleError on HomeVM's state. The code
 * comes from BaseConstant.fetchUiCode for an Exception, and a fixed fallback is used for any other
 * throwable.
 */
package com.soltedor.fenvozo.ui.home.viewmodel

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.home.state.HomeViewState

/**
 * Error handler for advertising list.
 */
internal fun advertisingListErrorHandler(e: Throwable, viewModel: HomeVM) {
    if (e is Exception) {
        val errorCode = BaseConstant.fetchUiCode(e)
        // A null message becomes an empty string, so neither the log line nor the error state
        // carries null.
        val errorMsg = e.message ?: ""
        MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
        viewModel._state.value = HomeViewState.HandleError(errorCode, errorMsg)
    } else {
        viewModel._state.value =
            HomeViewState.HandleError(-2, "net work failed to connect")
    }
}
