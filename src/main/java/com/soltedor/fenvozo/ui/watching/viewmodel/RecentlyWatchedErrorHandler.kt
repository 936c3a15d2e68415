/*
 * Turns a failed recently-watched query into a GetRecentlyListError state on the view model,
 * logging code and message first when the failure is an Exception.
 */
package com.soltedor.fenvozo.ui.watching.viewmodel

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.watching.state.WatchingViewState

/**
 * 处理最近观看查询接口请求失败逻辑
 * */
internal fun handleRecentlyWatchedError(e: Throwable, vm: WatchingVM) {
    if (e is Exception) {
        val errorCode = BaseConstant.fetchUiCode(e)
        // A null message becomes an empty string, so neither the log line nor the state carries
        // null.
        val errorMsg = e.message ?: ""
        MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
        vm._state.value = WatchingViewState.GetRecentlyListError(errorCode, errorMsg)
    } else {
        // Throwables that are not Exceptions skip logging and get a fixed code and message.
        vm._state.value = WatchingViewState.GetRecentlyListError(-2,
            "net work failed to connect")
    }
}
