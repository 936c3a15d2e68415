/*
 * Converts a failure from the sign-in request into TaskCenterViewState.HandleError on the view
 * model's _state, tagged with methodName "sign", which the user-info handler does not set. An
 * Exception gets its code from BaseConstant.fetchUiCode and is logged first.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.mine.state.TaskCenterViewState

/**
 * 异常处理：签到
 * 对应 [TaskCenterVM.sign] 的异常处理部分
 *
 * 将异常转换为错误码和错误信息，更新 _state
 */
class SignErrorHandler(
    private val error: Throwable,
    private val vm: TaskCenterVM,
) {

    fun handle() {
        if (error is Exception) {
            val errorCode = BaseConstant.fetchUiCode(error)
            // A null message becomes an empty string.
            val errorMsg = error.message ?: ""
            MultiDnsManager.log("UI层：errorCode=${errorCode} ,errorMsg=${errorMsg}")
            vm._state.value =
                TaskCenterViewState.HandleError(
                    errorCode = errorCode,
                    errorMsg = errorMsg,
                    methodName = "sign"
                )
        } else {
            // A Throwable that is not an Exception is not logged and gets the fixed code -2, still
            // tagged "sign".
            vm._state.value =
                TaskCenterViewState.HandleError(
                    errorCode = -2,
                    errorMsg = "net work failed to connect",
                    methodName = "sign"
                )
        }
    }

}
