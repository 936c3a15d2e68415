/*
 * Calls onSuccess only for code 0 with non-null data; every other response sends msg to onFailed.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.EmptyEntity

fun submitFeedback(
    response: ResponseResult<EmptyEntity>,
    onSuccess: () -> Unit,
    onFailed: (String) -> Unit
) {
    if (response.code == 0) {
        if (response.data != null) {
            onSuccess.invoke()
            return
        }
    }
    // An empty msg becomes "data is null", even when the code is nonzero.
    val msg = response.msg.ifEmpty { "data is null" }
    onFailed.invoke(msg)
}
