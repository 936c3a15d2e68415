/*
 * Turns a throwable from the task-list request into an error state on NewVipVM, logging the code
 * and message first.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.mine.state.NewVipViewState

fun NewVipVM.handleGetTaskListFailure(throwable: Throwable) {
    // Exceptions keep their mapped code and message, with a null message becoming empty. Other
    // throwables fall back to code -2 without logging.
    if (throwable is Exception) {
        val errorCode = BaseConstant.fetchUiCode(throwable)
        val errorMsg = throwable.message.orEmpty()
        MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
        _state.value = NewVipViewState.HandleError(errorCode, errorMsg)
    } else _state.value = NewVipViewState.HandleError(-2, "net work failed to connect")
}
