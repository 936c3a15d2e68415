/*
 * Reports a caught error to onFailed as an error code plus the throwable's message, or an empty
 * string when there is no message.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.constant.BaseConstant

internal class RefreshCdnPlayUrlFailure(
    private val exception: Exception?,
    private val e: Throwable,
    private val onFailed: (Int, String) -> Unit,
) {
    fun run() {
        // Throwables that are not Exceptions arrive with exception null and get -999.
        val errCode = if (exception != null) BaseConstant.fetchCode(exception) else -999
        onFailed.invoke(errCode, e.message ?: "")
    }
}
