/*
 * Publishes the apply-info response. Code 0 with data emits that data. Anything else runs
 * handleNormalErrorCode and emits a null result.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.UgcApplyInfoEntity

fun UgcVM.creatorApplyInfoResult(
    result: ResponseResult<UgcApplyInfoEntity?>
) {
    // Code 0 with null data also counts as failure.
    if (result.code == 0 && result.data != null) {
        _state.value = UgcState.CreatorApplyInfoResult(result.data)
    } else {
        handleNormalErrorCode(result.code, result.msg)
        _state.value =
            UgcState.CreatorApplyInfoResult(null)
    }
}
