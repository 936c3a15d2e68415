/*
 * Sends a play-info response to onSuccess when it has code 0 and data; otherwise it reports the
 * response's code and message to onError, then to checkServerUpdate.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.checkServerUpdate
import com.soltedor.network.entity.PlayInfo

suspend fun handlePlayInfoResponse(
    response: ResponseResult<PlayInfo>,
    onSuccess: (PlayInfo) -> Unit,
    onError: (Int, String) -> Unit,
) {
    if (response.code == 0 && response.data != null) {
        onSuccess.invoke(response.data!!)
    } else {
        val code = response.code
        // An empty msg becomes "data is null", for example when the code is 0 but the data is
        // null.
        val message = response.msg.ifEmpty { "data is null" }
        onError.invoke(code, message)
        checkServerUpdate(code, message)
    }
}
