/*
 * Sends an unpublish response to one callback: success gets an empty string, failure gets the code
 * and message.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.EmptyEntity

fun ugcUnpublishSuccess(
    response: ResponseResult<EmptyEntity>,
    onSuccess: (String) -> Unit,
    onFailure: (String) -> Unit
) {
    if (response.code == 0 && response.data != null) {
        response.info
        onSuccess("")
    } else {
        // E.g. code 500 with an empty msg gives "500 - data is null".
        val msg = response.msg.ifEmpty { "data is null" }
        onFailure("${response.code} - $msg")
    }
}
