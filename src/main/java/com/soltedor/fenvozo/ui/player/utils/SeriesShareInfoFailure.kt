/*
 * Computes the error code and message from a failure, but returns neither.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.constant.BaseConstant

suspend fun seriesShareInfoFailure(exception: Exception?, e: Throwable) {
    if (exception != null) {
        BaseConstant.fetchCode(exception)
    }
    e.message
}
