/*
 * Maps an unlock failure to onError, taking the code from BaseConstant.fetchCode.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.constant.BaseConstant

fun handleUnlockVideoError(
    exception: Exception?,
    e: Throwable,
    onError: (Int, String) -> Unit
) {
    // Throwables that are not an Exception get code -999, and a null message becomes an empty
    // string.
    val code = exception?.let { BaseConstant.fetchCode(it) } ?: -999
    onError(code, e.message ?: "")
}
