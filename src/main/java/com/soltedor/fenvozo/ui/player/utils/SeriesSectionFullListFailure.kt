/*
 * Turns a failed series-section request into an error code and passes it to onError and
 * checkServerUpdate. For code -3 it also reports the failure, with the endpoint URL.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.viewmodel.checkServerUpdate
import com.soltedor.fenvozo.util.usecase.ReportApiErrorUseCase
import com.soltedor.network.constant.NetWorkConstant

suspend fun seriesSectionFullListFailure(exception: Exception?, e: Throwable, onError: (code: Int) -> Unit) {
    // A null exception yields -999 instead of a fetched code.
    val errorCode: Int = if (exception != null) BaseConstant.fetchCode(exception) else -999
    val errorMsg: String = e.message ?: ""
    onError(errorCode)
    checkServerUpdate(errorCode, errorMsg)
    if (errorCode == -3) {
        ReportApiErrorUseCase.reportError(System.currentTimeMillis(), -11, "code{" + errorCode + "}-" + errorMsg, NetWorkConstant.BASE_URL + "getSeriesSectionFullListV2")
    }
}
