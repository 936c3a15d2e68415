/*
 * Handles a failed user-info load and fetches a code only when an Exception was given.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.constant.BaseConstant

internal fun reportUserInfoError(e: Exception?, error: Throwable) {
    if (e != null) {
        BaseConstant.fetchCode(e)
    }
    error.message
}
