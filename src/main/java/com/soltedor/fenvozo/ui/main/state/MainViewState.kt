/*
 * Closed set of main-view outcomes: a default, an error, or a success wrapping registration or
 * config data.
 */
package com.soltedor.fenvozo.ui.main.state

import com.soltedor.network.entity.ConfigEntity
import com.soltedor.network.entity.RegisterEntity

sealed class MainViewState {
    object DefaultState : MainViewState()
    data class HandleError(
        val errorCode: Int,
        val errorMsg: String,
        val methodName: String = ""
    ) : MainViewState()

    data class RegisterSuccess(val data: RegisterEntity) : MainViewState()

    data class InitConfigSuccess(val data: ConfigEntity) : MainViewState()
}
