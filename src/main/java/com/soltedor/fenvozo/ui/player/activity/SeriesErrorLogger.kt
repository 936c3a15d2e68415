/*
 * Passes a non-null exception to BaseConstant.fetchCode and otherwise changes no state.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.constant.BaseConstant

fun logSeriesError(exception: Exception?, e: Throwable) {
    @Suppress("UNUSED_EXPRESSION")
    exception?.let { BaseConstant.fetchCode(it) }

    e.message
}
