/*
 * Turns a caught failure into an on-screen error through showErrorMessage.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.constant.BaseConstant

internal suspend fun RechargeBloc.handlePaymentException(
    payCodeException: Exception?,
    throwable: Throwable,
) {
    // Falls back to -999 when no Exception is given, for example when an Error was caught.
    val payCode = payCodeException?.let { BaseConstant.fetchCode(it) } ?: -999
    val payMsg = throwable.message ?: ""
    showErrorMessage(payMsg, payCode)
}
