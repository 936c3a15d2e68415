/*
 * Turns an error thrown by the For You list request into a HandleError state tagged
 * "feedRecommend" and sets it on the view model.
 */
package com.soltedor.fenvozo.ui.foryou.viewmodel

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.foryou.state.ForYouViewState

suspend fun handleGetListError(e: Throwable, viewModel: ForYouVM) {

    // Only an Exception gets a UI code from BaseConstant.fetchUiCode and a log line; any other
    // Throwable gets the fixed code -2.
    if (e is Exception) {
        val code = BaseConstant.fetchUiCode(e)
        val msg = e.message ?: ""
        MultiDnsManager.log("UI层：" + "errorCode=$code ,errorMsg=$msg")
        viewModel._state.value = ForYouViewState.HandleError(code, msg, "feedRecommend")
    } else {
        viewModel._state.value = ForYouViewState.HandleError(-2, "net work failed to connect", "feedRecommend")
    }
}
