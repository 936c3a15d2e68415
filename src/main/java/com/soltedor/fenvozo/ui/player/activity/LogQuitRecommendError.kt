/*
 * Gets a code only from an Exception, and a message from any Throwable.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.constant.BaseConstant

internal fun logQuitRecommendError(e: Exception?, th: Throwable) {
    val code = e?.let { BaseConstant.fetchCode(it) }
    val msg = th.message
}
