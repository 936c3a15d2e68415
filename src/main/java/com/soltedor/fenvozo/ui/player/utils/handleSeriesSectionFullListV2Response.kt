/*
 * Sends a video-list response to onSuccess when the code is 0 and data is present; otherwise it
 * reports the failure to the caller, to the server-update check and, for code -3, to the API error
 * reporter.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.checkServerUpdate
import com.soltedor.fenvozo.util.usecase.ReportApiErrorUseCase
import com.soltedor.network.constant.NetWorkConstant
import com.soltedor.network.entity.VideoDetailEntity

fun handleSeriesSectionFullListV2Response(
    response: ResponseResult<VideoDetailEntity>,
    onSuccess: (VideoDetailEntity) -> Unit,
    onError: (Int) -> Unit
) {
    if (response.code == 0 && response.data != null) {
        onSuccess(response.data!!)
    } else {
        // The code may still be 0 here when data is null, so onError can receive 0.
        val errorCode = response.code
        // An empty server message is replaced, so the update check and the report always carry
        // text.
        val msg = response.msg.ifEmpty { "data is null" }
        onError(errorCode)
        checkServerUpdate(errorCode, msg)
        if (errorCode == -3) {
            ReportApiErrorUseCase.reportError(
                System.currentTimeMillis(),
                -11,
                "code{$errorCode}-$msg",
                NetWorkConstant.BASE_URL + "getSeriesSectionFullListV2"
            )
        }
    }
}
