/*
 * Turns a thrown VIP card request failure into a HandleError state on the shared _mineState, so
 * observers receive a code and message.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.mine.state.MineViewState

internal fun MineVM.handleSubscribeVipCardError(throwable: Throwable) {
    if (throwable is Exception) {
        val errorCode = BaseConstant.fetchUiCode(throwable)
        val errorMsg = throwable.message ?: ""
        MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
        _mineState.value = MineViewState.HandleError(errorCode, errorMsg)
    } else {
        // Non-Exception throwables, such as Errors, get the fixed code -2 and a fixed message, and
        // they are not logged.
        _mineState.value = MineViewState.HandleError(-2, "net work failed to connect")
    }
}
