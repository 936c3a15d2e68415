/*
 * Routes a list response either into the view model's state or into the base view model's normal
 * error-code handling.
 */
package com.soltedor.fenvozo.ui.watching.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.ui.watching.state.WatchingViewState
import com.soltedor.network.entity.HandleResultEntity

internal fun handleUnLikeResult(
    result: ResponseResult<List<HandleResultEntity>>,
    model: BaseViewModel,
    vm: WatchingVM
) {
    // Only code 0 with non-null data counts as success; code 0 with null data still goes to error
    // handling.
    if (result.code == 0 && null != result.data) {
        val data = result.data!!
        vm._state.value = WatchingViewState.HandleSuccess(data, 1)
    } else {
        model.handleNormalErrorCode(result.code, result.msg)
    }
}
