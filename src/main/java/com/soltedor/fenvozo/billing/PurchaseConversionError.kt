/*
 * Reads an error code and message after purchaseConversionRequest catches a failure.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.constant.BaseConstant

internal fun handlePurchaseConversionError(
    exception: Exception?,
    e: Throwable
) {
    // No code is fetched when exception is null, so code stays null.
    val code = if (exception != null) {
        BaseConstant.fetchCode(exception)
    } else null
    val message = e.message
}
