/*
 * Reports a failure: the code comes from BaseConstant.fetchCode on exception, or is -999 if
 * exception is null, and the message comes from e.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.constant.BaseConstant

suspend fun reportCreateOrderH5Error(
    exception: Exception?,
    e: Throwable,
    onFailed: (Int, String) -> Unit
) {
    val code = exception?.let { BaseConstant.fetchCode(it) } ?: -999
    onFailed(code, e.message ?: "")
}
