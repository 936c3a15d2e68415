/*
 * Converts a play-info failure into a code and message, passes them to onError, then to
 * checkServerUpdate.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.viewmodel.checkServerUpdate

suspend fun handlePlayInfoError(
    exception: Exception?,
    throwable: Throwable,
    onError: (Int, String) -> Unit,
) {
    // Without an Exception, the code falls back to -999.
    val code = if (exception != null) {
        BaseConstant.fetchCode(exception)
    } else -999

    val message = throwable.message ?: ""
    onError.invoke(code, message)
    checkServerUpdate(code, message)
}
