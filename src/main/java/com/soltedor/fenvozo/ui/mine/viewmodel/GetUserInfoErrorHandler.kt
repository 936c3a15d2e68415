/*
 * Converts a failure from the user-info request into TaskCenterViewState.HandleError on the view
 * model's _state, with no methodName set. An Exception gets its code from BaseConstant.fetchUiCode
 * and is logged first.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.mine.state.TaskCenterViewState

/**
 * 异常处理：用户信息
 * 对应 [TaskCenterVM.getUserInfo] 的异常处理部分
 *
 * 将异常转换为错误码和错误信息，更新 _state
 */
class GetUserInfoErrorHandler(
    private val error: Throwable,
    private val vm: TaskCenterVM,
) {

    fun handle() {
        if (error is Exception) {
            val errorCode = BaseConstant.fetchUiCode(error)
            // A null message becomes an empty string, so errorMsg is never null.
            val errorMsg = error.message ?: ""
            MultiDnsManager.log("UI层：errorCode=${errorCode} ,errorMsg=${errorMsg}")
            vm._state.value =
                TaskCenterViewState.HandleError(
                    errorCode = errorCode,
                    errorMsg = errorMsg
                )
        } else {
            // Any other Throwable, such as an Error, is not logged and gets the fixed code -2.
            vm._state.value =
                TaskCenterViewState.HandleError(
                    errorCode = -2,
                    errorMsg = "net work failed to connect"
                )
        }
    }

}
