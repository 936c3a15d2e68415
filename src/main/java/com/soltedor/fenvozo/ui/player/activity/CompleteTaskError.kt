package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.constant.BaseConstant

// Error code and message are evaluated but not reported any further.
internal suspend fun completeTaskError(exception: Exception?, e: Throwable) {
    if (exception != null) {
        // The code is fetched only when the failure is an Exception; plain Throwables are skipped.
        BaseConstant.fetchCode(exception)
    }
    e.message
}
