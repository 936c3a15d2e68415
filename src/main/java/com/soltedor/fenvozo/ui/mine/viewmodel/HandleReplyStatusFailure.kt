/*
 * Turns a failed reply-status request into a HandleError state on vm._mineState.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.mine.state.MineViewState

internal fun handleReplyStatusFailure(
    e: Throwable,
    vm: MineVM,
) {
    // Exceptions are logged with the code from fetchUiCode, and a null message becomes empty text.
    // Any other throwable gets code -2.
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
