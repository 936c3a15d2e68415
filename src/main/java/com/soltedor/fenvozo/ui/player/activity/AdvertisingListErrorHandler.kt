/*
 * Passes the caught error to BaseConstant.fetchCode only when it is an Exception; a null exception
 * does nothing.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.constant.BaseConstant

internal fun handleAdvertisingListError(
    exception: Exception?,
    throwable: Throwable
) {
    exception?.let {
        BaseConstant.fetchCode(it)
    }
}
