/*
 * Handles a user-info fetch failure by passing Exception instances to BaseConstant.fetchCode.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.constant.BaseConstant

internal fun userInfoError(e: Exception?, t: Throwable) {

    if (e != null) {
        BaseConstant.fetchCode(e)
    }
    t.message
}
