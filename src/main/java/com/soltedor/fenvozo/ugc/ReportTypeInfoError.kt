/*
 * Passes the exception to BaseConstant.fetchCode when it is non-null, then reads the throwable's
 * message.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.constant.BaseConstant

internal suspend fun reportTypeInfoError(
    exp: Exception?,
    throwable: Throwable,
) {
    if (exp != null) {
        BaseConstant.fetchCode(exp)
    }
    throwable.message
}
