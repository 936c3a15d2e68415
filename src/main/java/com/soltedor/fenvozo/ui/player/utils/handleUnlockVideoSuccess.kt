/*
 * Sends an unlock response to onSuccess when it has code 0 and non-null data, and otherwise to
 * onError with the response code.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.UnlockVideoEntity

fun handleUnlockVideoSuccess(
    response: ResponseResult<UnlockVideoEntity>,
    onSuccess: (UnlockVideoEntity) -> Unit,
    onError: (Int, String) -> Unit
) {
    if (response.code == 0 && response.data != null) {
        val data = response.data!!
        response.info
        onSuccess(data)
    } else {
        val code = response.code
        // An empty server message becomes "data is null", as with code 0, null data and an empty
        // msg.
        val msg = if (response.msg.isEmpty()) "data is null" else response.msg
        onError(code, msg)
    }
}
