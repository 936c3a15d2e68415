/*
 * Maps an edit response to EditeResult: an empty message means success, and any other outcome
 * yields "code - msg" after shared error handling.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.EmptyEntity

internal suspend fun UgcVM.editProductResult(result: ResponseResult<EmptyEntity>) {
    if (result.code == 0 && null != result.data) {
        _state.value = UgcState.EditeResult("")
    } else {
        handleNormalErrorCode(result.code, result.msg)
        _state.value = UgcState.EditeResult("${result.code} - ${result.msg}")
    }
}
