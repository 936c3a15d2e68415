/*
 * Turns a thrown user info request failure into a GetUserInfoError state on _mineState, separate
 * from the HandleError state that other requests use.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.mine.state.MineViewState

internal fun MineVM.handleUserInfoError(throwable: Throwable) {
    if (throwable is Exception) {
        val errorCode = BaseConstant.fetchUiCode(throwable)
        val errorMsg = throwable.message ?: ""
        MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
        _mineState.value = MineViewState.GetUserInfoError(errorCode, errorMsg)
    } else {
        // Non-Exception throwables get the fixed code -2 and a fixed message, and they are not
        // logged.
        _mineState.value = MineViewState.GetUserInfoError(-2, "net work failed to connect")
    }
}
