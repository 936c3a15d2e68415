/*
 * Reads the code of a failed play-duration report and its message, and returns nothing.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.constant.BaseConstant

fun handleReportPlayDurationError(exception: Exception?, e: Throwable) {
    exception?.let {
        BaseConstant.fetchCode(it)
    }
    e.message
}
