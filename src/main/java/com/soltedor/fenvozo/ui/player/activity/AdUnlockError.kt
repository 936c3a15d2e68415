/*
 * Receives an unlock failure on the main thread, with any Exception passed to
 * BaseConstant.fetchCode.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.constant.BaseConstant

internal fun BaseUgcPlayPageActivity<*, *>.adUnlockError(exception: Exception?, e: Throwable) {
    exception?.let { BaseConstant.fetchCode(it) }
    e.message ?: ""
}
