/*
 * Turns a thrown error from the series full-list request into UI and reporting: it shows the
 * not-found view, passes a code and message to checkServerUpdate, and reports code -3 to
 * ReportApiErrorUseCase.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.viewmodel.checkServerUpdate
import com.soltedor.fenvozo.util.usecase.ReportApiErrorUseCase
import com.soltedor.network.constant.NetWorkConstant

suspend fun seriesSectionFullListV2Failure(
    exception: Exception?,
    e: Throwable,
    activity: BaseUgcPlayPageActivity<*, *>,
) {
    // Non-Exception throwables get -999, so they never match the reported -3 below.
    val code = if (exception != null) BaseConstant.fetchCode(exception) else -999
    val msg = e.message ?: ""
    activity.viewNoFound(!activity.isForYouPage())
    checkServerUpdate(code, msg)
    if (code == -3) {
        ReportApiErrorUseCase.reportError(
            System.currentTimeMillis(),
            -11,
            "code{$code}-$msg",
            NetWorkConstant.BASE_URL + "getSeriesSectionFullListV2"
        )
    }
}
