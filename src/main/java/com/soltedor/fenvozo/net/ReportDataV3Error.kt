/*
 * Builds "code - message" for onError; a throwable that is not an Exception gets code -999, and a
 * null message leaves empty text.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.constant.BaseConstant

inline fun handleReportDataV3Error(
    exception: Exception?,
    e: Throwable,
    onError: (String) -> Unit
) {
    val code = exception?.let { BaseConstant.fetchCode(it) } ?: -999
    onError("$code - ${e.message ?: ""}")
}
