/*
 * Hands an Exception, if present, to BaseConstant.fetchCode, then reads the throwable's message.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.constant.BaseConstant

internal fun playerApiLikeError(
    exception: Exception?, e: Throwable
) {
    exception?.let { BaseConstant.fetchCode(it) }
    e.message
}
