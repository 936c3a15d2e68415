/*
 * Forwards Exceptions to BaseConstant.fetchCode. Other Throwables, such as Errors, are ignored.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.constant.BaseConstant

internal fun handleCompleteTaskError(e: Throwable) {
    if (e is Exception) {
        BaseConstant.fetchCode(e)
    }
}
