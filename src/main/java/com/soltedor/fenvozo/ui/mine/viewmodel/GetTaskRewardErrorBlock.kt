/*
 * Converts a throwable from the task reward call into a GetTaskRewardError state on the view
 * model, so reward failures stay apart from the HandleError state used by the user info and sign
 * paths.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.mine.state.NewVipViewState

internal class GetTaskRewardErrorBlock(
    private val error: Throwable,
    private val vm: NewVipVM
) {
    fun run() {
        when (error) {
            is java.lang.Exception -> {
                // Only Exceptions get a code from BaseConstant and a logged message. A null
                // message becomes an empty string so the state never holds null.
                val errorCode = BaseConstant.fetchUiCode(error)
                val errorMsg = error.message ?: ""
                MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
                vm._state.value = NewVipViewState.GetTaskRewardError(errorCode, errorMsg)
            }

            else -> {
                // Throwables that are not Exceptions get the fixed code -2 with a fixed text, and
                // nothing is logged.
                vm._state.value = NewVipViewState.GetTaskRewardError(
                    -2,
                    "net work failed to connect"
                )
            }
        }
    }
}
