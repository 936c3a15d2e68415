/*
 * Handles a failed recommendation request: hands any exception to BaseConstant.fetchCode, then
 * calls onFailed.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.constant.BaseConstant

inline fun recommendSeriesInfoFailure(
    exception: Exception?,
    reason: Throwable,
    crossinline onFailed: () -> Unit
) {
    exception?.let { BaseConstant.fetchCode(it) }
    onFailed.invoke()
}
