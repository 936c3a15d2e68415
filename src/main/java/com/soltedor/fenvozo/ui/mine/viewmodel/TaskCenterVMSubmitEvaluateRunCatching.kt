/*
 * Turns a failed evaluation submission into a TaskCenterVM state. Exceptions are logged and
 * reported with their UI code and message, and any other throwable becomes code -2, tagged
 * "submitEvaluate".
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.mine.state.TaskCenterViewState

internal fun TaskCenterVM.submitEvaluateError(e: Throwable, fileList: List<*>) {

    if (e is Exception) {
        val errorCode = BaseConstant.fetchUiCode(e)
        val errorMsg = e.message ?: ""
        MultiDnsManager.log(("UI层：errorCode=" + errorCode) + " ,errorMsg=" + errorMsg)
        // An empty fileList leaves the state untouched in both branches, though an exception is
        // still logged first.
        if (fileList.isNotEmpty()) {
            _state.value = (
                    TaskCenterViewState.HandleError(
                        errorCode,
                        errorMsg,
                        "submitEvaluate"
                    )
                    )
        }
    } else {
        if (fileList.isNotEmpty()) {
            _state.value =
                TaskCenterViewState.HandleError(-2, "net work failed to connect", "submitEvaluate")
        }
    }
}
