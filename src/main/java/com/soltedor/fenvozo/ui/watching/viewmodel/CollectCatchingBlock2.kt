/*
 * Turns a collect response into view state. Success needs code 0 and non-null data; anything else
 * goes through the shared error handler and sets CollectError.
 */
package com.soltedor.fenvozo.ui.watching.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.ui.watching.state.WatchingViewState
import com.soltedor.network.entity.HandleResultEntity

internal fun WatchingVM.collectCatchingBlock2(
    result: ResponseResult<List<HandleResultEntity>>,
    delete: Int
) {
    if (result.code == 0 && result.data != null) {
        // delete travels with the data so the view can tell a collect from an un-collect.
        _state.value =
            WatchingViewState.HandleSuccess(result.data!!, delete)
    } else {
        handleNormalErrorCode(result.code, result.msg)
        result.code
        result.msg
        _state.value = WatchingViewState.CollectError
    }
}
