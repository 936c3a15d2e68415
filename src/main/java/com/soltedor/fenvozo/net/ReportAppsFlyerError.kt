package com.soltedor.fenvozo.net

import com.soltedor.base.constant.BaseConstant

// The AppsFlyer report has no error callback; the failure is only inspected.
fun handleReportAppsFlyerError(exception: Exception?, e: Throwable) {
    // fetchCode only runs when the failure is an Exception; other Throwables skip it.
    exception?.let { BaseConstant.fetchCode(it) }
    e.message
}
