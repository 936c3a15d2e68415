/*
 * Maps a failed classify request to HandleError on HomeVM's state, tagged "getClassifyBanner". The
 * advertising-list error handler posts the same state without that tag.
 */
package com.soltedor.fenvozo.ui.home.viewmodel

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.home.state.HomeViewState

/**
 * Error handler for classify request.
 */
internal fun classifyErrorHandler(e: Throwable, viewModel: HomeVM) {
    if (e is Exception) {
        val errorCode = BaseConstant.fetchUiCode(e)
        val errorMsg = e.message ?: ""
        MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
        viewModel._state.value = HomeViewState.HandleError(errorCode, errorMsg, "getClassifyBanner")
    } else {
        // A non-Exception throwable gets the fixed code -2 and a fixed message, and still carries
        // the tag.
        viewModel._state.value =
            HomeViewState.HandleError(-2, "net work failed to connect", "getClassifyBanner")
    }
}
