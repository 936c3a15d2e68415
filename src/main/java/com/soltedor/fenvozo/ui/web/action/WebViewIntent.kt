/*
 * Defines the actions a web view screen can send; the only one is closing the account.
 */
package com.soltedor.fenvozo.ui.web.action

sealed class WebViewIntent {

    /**
     * 注销账号
     */
    object CloseAccount : WebViewIntent()

}
