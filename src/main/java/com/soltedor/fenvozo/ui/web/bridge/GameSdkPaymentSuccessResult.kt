/*
 * Carries a payment success result; payTime stays null unless one is given.
 */
package com.soltedor.fenvozo.ui.web.bridge

data class GameSdkPaymentSuccessResult(
    val payTime: Long? = null
)
