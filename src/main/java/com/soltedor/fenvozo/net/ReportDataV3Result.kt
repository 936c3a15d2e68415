/*
 * Calls onSuccess only for code 0 with non-null data; otherwise onError gets "code - msg", e.g.
 * code 0, null data and empty msg give "0 - data is null".
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.EmptyEntity

inline fun handleReportDataV3Result(
    response: ResponseResult<EmptyEntity>,
    onSuccess: () -> Unit,
    onError: (String) -> Unit
) {
    if (response.code == 0 && response.data != null) {
        response.info
        onSuccess()
    } else {
        onError("${response.code} - ${response.msg.ifEmpty { "data is null" }}")
    }
}
