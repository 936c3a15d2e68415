/*
 * Reads an error code from the exception, null when none is given, plus the throwable's message.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.constant.BaseConstant

internal fun reportSeriesFollowError(
    exception: Exception?,
    error: Throwable,
) {
    val code = exception?.let { BaseConstant.fetchCode(it) }
    val message = error.message
}
