/*
 * Handles a failed series section update by running the server-update check and, only for code -3,
 * reporting an API error against getSeriesSectionFullListV2; SeriesSectionUpdateFetch creates and
 * invokes it on Main.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.viewmodel.checkServerUpdate
import com.soltedor.fenvozo.util.usecase.ReportApiErrorUseCase
import com.soltedor.network.constant.NetWorkConstant

/**
 * 剧集分集更新异常处理。
 */
class SeriesSectionUpdateError(
    private val exception: Exception?,
    private val e: Throwable
) {
    suspend operator fun invoke() {
        // A null exception, as when the caught Throwable is not an Exception, gives -999, so no
        // report is sent.
        val code = exception?.let { BaseConstant.fetchCode(it) } ?: -999
        val msg = e.message ?: ""
        checkServerUpdate(code, msg)
        if (code == -3) {
            ReportApiErrorUseCase.reportError(
                System.currentTimeMillis(),
                -11,
                "code{$code}-$msg",
                "${NetWorkConstant.BASE_URL}getSeriesSectionFullListV2"
            )
        }
    }
}
