/*
 * Maps a throwable from the sign call onto HandleError, the same state the user info failures use,
 * so the screen cannot tell the two apart by state type.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.mine.state.NewVipViewState

internal class SignErrorBlock(
    private val error: Throwable,
    private val vm: NewVipVM
) {
    fun run() {
        when (error) {
            is java.lang.Exception -> {
                // Exceptions get a BaseConstant code plus their message, with an empty string when
                // it is null, and both are logged.
                val errorCode = BaseConstant.fetchUiCode(error)
                val errorMsg = error.message ?: ""
                MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
                vm._state.value = NewVipViewState.HandleError(errorCode, errorMsg)
            }

            else -> {
                // Throwables that are not Exceptions get -2 with a fixed text.
                vm._state.value = NewVipViewState.HandleError(
                    -2,
                    "net work failed to connect"
                )
            }
        }
    }
}
