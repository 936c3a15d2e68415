/*
 * Maps a login-alert response to view state: success needs both code 0 and non-null data.
 */
package com.soltedor.fenvozo.ui.watching.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.ui.watching.state.WatchingViewState
import com.soltedor.network.entity.ShowLoginAlertEntity

fun WatchingVM.handleShowLoginAlertResult(result: ResponseResult<ShowLoginAlertEntity>) {
    if (result.code == 0 && result.data != null) {
        result.data?.let {
            _state.value = WatchingViewState.IsShowLoginAlertSuccess(it)
        }
    } else {
        // Code 0 with null data also lands here and becomes HandleError with code 0.
        handleNormalErrorCode(result.code, result.msg)
        _state.value = WatchingViewState.HandleError(result.code, result.msg)
    }
}
