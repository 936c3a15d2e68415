/*
 * States for a TV authorization login screen: idle, failed with an error code and message, or
 * logged in.
 */
package com.soltedor.fenvozo.ui.mine.state

sealed class TvAuthLoginViewState {
    object DefaultState : TvAuthLoginViewState()

    data class HandleError(
        val errorCode: Int,
        val errorMsg: String,
        val methodName: String = ""
    ) : TvAuthLoginViewState()

    object TvLoginSuccess : TvAuthLoginViewState()
}
