/*
 * Handles a failed classify request; an Exception is passed to BaseConstant.fetchCode.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.constant.BaseConstant

internal fun classifyError(exception: Exception?, e: Throwable) {
    if (exception != null) {
        BaseConstant.fetchCode(exception)
    }
    e.message
}
