/*
 * Handles a task status failure the same way: a non-null exception goes to BaseConstant.fetchCode.
 */
package com.soltedor.fenvozo.util

import com.soltedor.base.constant.BaseConstant

internal fun handleTaskStatusError(exception: Exception?, e: Throwable) {
    if (exception != null) {
        BaseConstant.fetchCode(exception)
    }
    e.message
}
