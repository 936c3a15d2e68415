/*
 * Hands a non-null exception to BaseConstant.fetchCode; callers pass null when the throwable isn't
 * an Exception.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.constant.BaseConstant

fun logRechargeError(exception: Exception?, throwable: Throwable) {
    if (exception != null) {
        BaseConstant.fetchCode(exception)
    }
    throwable.message
}
