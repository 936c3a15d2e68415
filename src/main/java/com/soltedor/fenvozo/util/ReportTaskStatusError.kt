package com.soltedor.fenvozo.util

import com.soltedor.base.constant.BaseConstant

/**
 * Exception is null for non-Exception throwables.
 */
private fun reportTaskStatusError(exception: Exception?, e: Throwable) {
    if (exception != null) {
        BaseConstant.fetchCode(exception)
    }
    e.message
}
