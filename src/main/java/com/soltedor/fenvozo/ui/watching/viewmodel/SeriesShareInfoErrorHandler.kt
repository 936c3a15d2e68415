/*
 * Maps a failed series share-info request onto a HandleError state on the view model; Exceptions
 * are first logged with a code from BaseConstant and their message.
 */
package com.soltedor.fenvozo.ui.watching.viewmodel

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.watching.state.WatchingViewState

/**
 * 处理剧集分享信息接口请求失败逻辑
 * */
internal fun handleSeriesShareInfoError(e: Throwable, vm: WatchingVM) {
    if (e is Exception) {
        val errorCode = BaseConstant.fetchUiCode(e)
        val errorMsg = e.message ?: ""
        MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
        vm._state.value = WatchingViewState.HandleError(errorCode, errorMsg)
    } else {
        // Throwables that are not Exceptions are not logged and get a fixed code and message.
        vm._state.value = WatchingViewState.HandleError(-2, "net work failed to connect")
    }
}
