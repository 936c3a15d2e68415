/*
 * Receives a verification failure, reading the exception's code only when an exception is present.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.constant.BaseConstant

fun handleGooglePayVerifyError(
    exception: Exception?,
    e: Throwable
) {
    exception?.let { BaseConstant.fetchCode(it) }
    e.message
}
