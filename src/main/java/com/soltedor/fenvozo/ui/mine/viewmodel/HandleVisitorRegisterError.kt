/*
 * Converts a visitor-registration failure into a VisitorRegisterError on the mine state; only
 * Exceptions are logged and have their code taken from BaseConstant.fetchUiCode.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.mine.state.MineViewState

internal fun MineVM.handleVisitorRegisterError(e: Throwable) {
    if (e is Exception) {
        val errorCode = BaseConstant.fetchUiCode(e)
        val errorMsg = e.message ?: ""
        MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
        _mineState.value = MineViewState.VisitorRegisterError(errorCode, errorMsg)
    } else {
        // Throwables that are not Exceptions get the fixed code -2 and a generic message instead.
        _mineState.value = MineViewState.VisitorRegisterError(-2, "net work failed to connect")
    }
}
