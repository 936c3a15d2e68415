/*
 * Maps a failure from loading the liked list to a GetListError state on the view model's state
 * holder.
 */
package com.soltedor.fenvozo.ui.watching.viewmodel

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.watching.state.WatchingViewState

fun handleMyLikeListError(e: Throwable, vm: WatchingVM) {
    if (e is Exception) {
        val errorCode = BaseConstant.fetchUiCode(e)
        val errorMsg = e.message ?: ""
        MultiDnsManager.log("UI层：errorCode=" + errorCode + " ,errorMsg=" + errorMsg)
        vm._state.value = WatchingViewState.GetListError(errorCode, errorMsg)
    } else {
        // Throwables that are not Exceptions, such as an Error, skip logging and get fixed code
        // -2.
        vm._state.value = WatchingViewState.GetListError(-2, "net work failed to connect")
    }
}
