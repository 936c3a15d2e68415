/*
 * Handles a failed ad list config request, passing any non-null Exception to
 * BaseConstant.fetchCode.
 */
package com.soltedor.fenvozo.ui.rewards.fragment

import com.soltedor.base.constant.BaseConstant

internal fun handleAdListConfigError(reason: Exception?, throwable: Throwable) {
    reason?.let { value ->
        BaseConstant.fetchCode(value)
    }
    throwable.message
}
