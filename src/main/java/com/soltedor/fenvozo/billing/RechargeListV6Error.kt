/*
 * Both functions take a failure, look up its code with BaseConstant.fetchCode when it is an
 * Exception, and read the throwable's message.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.constant.BaseConstant

internal fun reportRechargeListError(
    exception: Exception?,
    error: Throwable
) {
    exception?.let { BaseConstant.fetchCode(it) }
    error.message
}

internal fun reportRechargeListV6Error(exception: Exception?, throwable: Throwable) {
    if (exception != null) {
        val code = BaseConstant.fetchCode(exception)
    }
    val message = throwable.message
}
