/*
 * Publishes the list only when code is 0 and data is non-null, so a success code with null data
 * still reports an error and publishes null.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.UgcConfigListEntity

internal fun UgcVM.handleVideoTypeListResult(response: ResponseResult<UgcConfigListEntity>) {
    if (response.code == 0 && response.data != null) {
        _state.value = UgcState.GetVideoTypeListResult(response.data)
    } else {
        handleNormalErrorCode(response.code, response.msg)
        _state.value = UgcState.GetVideoTypeListResult(null)
    }
}
