/*
 * Emits FollowSuccess only when code is 0 and data is present; otherwise it runs shared error
 * handling, then emits FollowFailed.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.EmptyEntity

internal suspend fun UgcVM.followAuthorResult(result: ResponseResult<EmptyEntity>) {
    if (result.code == 0 && null != result.data) {
        _state.value = UgcState.FollowSuccess
    } else {
        handleNormalErrorCode(result.code, result.msg)
        _state.value = UgcState.FollowFailed
    }
}
