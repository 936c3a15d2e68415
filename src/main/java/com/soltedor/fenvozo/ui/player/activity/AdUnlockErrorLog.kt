/*
 * Hands a non-null exception to BaseConstant.fetchCode; a null exception is ignored.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.constant.BaseConstant

internal fun logAdUnlockError(exception: Exception?, e: Throwable) {
    exception?.let {
        BaseConstant.fetchCode(it)
    }
    e.message
}
