package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.constant.BaseConstant

// Error code and message are evaluated but not reported any further.
internal suspend fun advertisingListError(exception: Exception?, e: Throwable) {
    if (exception != null) {
        // Only Exceptions yield an error code.
        BaseConstant.fetchCode(exception)
    }
    e.message
}
