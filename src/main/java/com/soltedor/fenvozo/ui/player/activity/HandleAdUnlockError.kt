/*
 * Reads a code and a message from a failed ad-unlock check; only Exception instances yield a code.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.constant.BaseConstant

fun BasePlayPageActivity<*, *>.handleAdUnlockError(e: Throwable) {
    val errorCode = if (e is Exception) BaseConstant.fetchCode(e) else null
    val errorMessage = e.message
}
