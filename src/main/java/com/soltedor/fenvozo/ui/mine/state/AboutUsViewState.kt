/*
 * The states the about-us screen can be in: a singleton default, an error with code and message,
 * or loaded app configuration.
 */
package com.soltedor.fenvozo.ui.mine.state

import com.soltedor.network.entity.OtherConfigEntity

sealed class AboutUsViewState {
    object DefaultState : AboutUsViewState()
    data class HandleError(val errorCode: Int, val errorMsg: String) : AboutUsViewState()
    data class AppConfigSuccess(val appConfig: OtherConfigEntity) : AboutUsViewState()
}
