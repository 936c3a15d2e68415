/*
 * Handles a thrown failure from the series-section load by showing the not-found view, logging a
 * player-page exposure, passing status and message to checkServerUpdate and, for status -3 only,
 * reporting an API error against the request's URL.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.viewmodel.checkServerUpdate
import com.soltedor.fenvozo.event.appevent.expose.PageExposeUtils
import com.soltedor.fenvozo.util.usecase.ReportApiErrorUseCase
import com.soltedor.network.constant.NetWorkConstant

internal class SeriesSectionFullListV2ErrorHandler(
    private val exception: Exception?,
    private val throwable: Throwable,
    private val activity: BasePlayPageActivity<*, *>,
) {
    operator fun invoke() {
        // A null exception, as with a caught Error, gives status -999, which skips the report.
        val statusCode = exception?.let { BaseConstant.fetchCode(it) } ?: -999
        val message = throwable.message.orEmpty()
        activity.viewNoFound(!activity.isForYouPage())
        // The first two parameters keep their defaults
        PageExposeUtils.playerPage(isInterface = true, state = 0)
        checkServerUpdate(statusCode, message)
        if (statusCode == -3) {
            ReportApiErrorUseCase.reportError(
                System.currentTimeMillis(),
                -11,
                "code{$statusCode}-$message",
                NetWorkConstant.BASE_URL + "getSeriesSectionFullListV2"
            )
        }
    }
}
