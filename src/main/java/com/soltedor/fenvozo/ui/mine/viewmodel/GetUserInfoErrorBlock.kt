/*
 * Maps a throwable from the user info call onto the shared HandleError state of the view model,
 * logging the code and message first when it is an Exception.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.mine.state.NewVipViewState

internal class GetUserInfoErrorBlock(
    private val error: Throwable,
    private val vm: NewVipVM
) {
    fun run() {
        when (error) {
            is java.lang.Exception -> {
                val errorCode = BaseConstant.fetchUiCode(error)
                // Falls back to an empty string, so HandleError always receives a non-null
                // message.
                val errorMsg = error.message ?: ""
                MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
                vm._state.value = NewVipViewState.HandleError(errorCode, errorMsg)
            }

            else -> {
                // -2 marks a throwable that is not an Exception, for which no UI code is looked
                // up.
                vm._state.value = NewVipViewState.HandleError(
                    -2,
                    "net work failed to connect"
                )
            }
        }
    }
}
