/*
 * Passes the exception to BaseConstant.fetchCode only when the throwable is an Exception.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.constant.BaseConstant

internal fun reportDeviceTokenFailure(exception: Exception?, throwable: Throwable) {
    if (exception != null) {
        BaseConstant.fetchCode(exception)
    }
    val message = throwable.message
}
