/*
 * Turns a throwable from the complete-task request into an error state on NewVipVM, logging the
 * code and message first.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.mine.state.NewVipViewState

fun NewVipVM.handleCompleteTaskFailure(throwable: Throwable) {
    // Only an Exception gets a code from fetchUiCode and its own message, with null becoming
    // empty. Any other Throwable, such as an Error, gets the fixed code -2.
    if (throwable is Exception) {
        val errorCode = BaseConstant.fetchUiCode(throwable)
        val errorMsg = throwable.message.orEmpty()
        MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
        _state.value = NewVipViewState.HandleError(errorCode, errorMsg)
    } else _state.value = NewVipViewState.HandleError(-2, "net work failed to connect")
}
