/*
 * Publishes the personal-info response as PersonalInfoResult. It carries the data on code 0 with
 * non-null data, and otherwise carries null.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.UgcPersonalInfoEntity

fun UgcVM.creatorPersonalInfoResult(
    result: ResponseResult<UgcPersonalInfoEntity?>
) {
    if (result.code == 0 && result.data != null) {
        _state.value = UgcState.PersonalInfoResult(result.data)
    } else {
        // Only handleNormalErrorCode sees the server code and message, and the state carries
        // neither.
        handleNormalErrorCode(result.code, result.msg)
        _state.value =
            UgcState.PersonalInfoResult(null)
    }
}
