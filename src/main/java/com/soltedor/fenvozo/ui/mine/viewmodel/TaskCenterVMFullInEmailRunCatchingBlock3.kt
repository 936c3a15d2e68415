/*
 * Turns a failure thrown by the fullInEmail request into an error view state tagged "fullInEmail".
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.mine.state.TaskCenterViewState

internal fun TaskCenterVM.handleFullInEmailError(e: Throwable) {
    val errorMessage: String
    // Stays -2 unless the Throwable is an Exception, so an Error keeps -2 with a fixed message and
    // is not logged.
    var errorCode = -2
    if (e is Exception) {
        errorCode = BaseConstant.fetchUiCode(e)
        errorMessage = e.message.orEmpty()
        MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMessage")
    } else {
        errorMessage = "net work failed to connect"
    }
    _state.value =
        TaskCenterViewState.HandleError(errorCode, errorMessage, "fullInEmail")
}
