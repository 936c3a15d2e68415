/*
 * Maps a failure from loading playlist recommendations to a HandleError state, the same way the
 * liked-list error handler does.
 */
package com.soltedor.fenvozo.ui.watching.viewmodel

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.watching.state.WatchingViewState

fun handlePlayListRecommendError(e: Throwable, vm: WatchingVM) {
    if (e is Exception) {
        val errorCode = BaseConstant.fetchUiCode(e)
        val errorMsg = e.message ?: ""
        MultiDnsManager.log("UI层：errorCode=" + errorCode + " ,errorMsg=" + errorMsg)
        vm._state.value = WatchingViewState.HandleError(errorCode, errorMsg)
    } else {
        // Non-Exception throwables are not logged and get code -2 with a fixed message.
        vm._state.value = WatchingViewState.HandleError(-2, "net work failed to connect")
    }
}
