/*
 * Hands a failed request's Exception to BaseConstant.fetchCode; non-Exception throwables lead to
 * no action.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.constant.BaseConstant

internal fun userCanAdUnlockError(exception: Exception?, e: Throwable) {
    exception?.let { BaseConstant.fetchCode(it) }
}
