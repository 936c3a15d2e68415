/*
 * Handles a failed verification: an Exception, if present, goes to BaseConstant.fetchCode, and the
 * throwable's message is read.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.constant.BaseConstant

internal class RechargeBlocGooglePayError(
    private val exception: Exception?,
    private val throwable: Throwable
) {
    fun execute() {
        if (exception != null) {
            BaseConstant.fetchCode(exception)
        }
        val message = throwable.message
    }
}
