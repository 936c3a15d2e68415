/*
 * Web view states: default, account closed, or closure failure carrying code and message.
 */
package com.soltedor.fenvozo.ui.web.state

sealed class WebViewState {
    object DefaultState : WebViewState()
    object CloseAccountSuccess : WebViewState()
    data class CloseAccountError(
        val errorCode: Int,
        val msg: String
    ) : WebViewState()
}
