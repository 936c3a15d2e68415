/*
 * Reduces a failed payment-record call to an error code and the throwable's message.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.constant.BaseConstant

internal fun handlePaymentRecordError(
    exception: Exception?,
    e: Throwable
) {
    val code = if (exception != null) {
        BaseConstant.fetchCode(exception)
    } else null
    val message = e.message
}
