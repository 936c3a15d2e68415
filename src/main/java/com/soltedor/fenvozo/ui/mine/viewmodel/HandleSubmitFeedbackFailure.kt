/*
 * Reports a failed feedback submission as a HandleError state on vm._mineState.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.mine.state.MineViewState

internal fun handleSubmitFeedbackFailure(e: Throwable, vm: MineVM) {
    // Exceptions keep their message, or empty text when it is null, and are logged. Other
    // throwables, like an Error, fall back to code -2.
    if (e is Exception) {
        val fetchedCode = BaseConstant.fetchUiCode(e)
        val msg = e.message ?: ""
        MultiDnsManager.log("UI层：errorCode=$fetchedCode ,errorMsg=$msg")
        vm._mineState.value = MineViewState.HandleError(fetchedCode, msg)
    } else {
        vm._mineState.value = MineViewState.HandleError(
            -2,
            "net work failed to connect"
        )
    }
}
