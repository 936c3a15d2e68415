/*
 * Routes a liked-list response: success publishes the data, and anything else goes through the
 * base model's shared error handling before GetListError is published.
 */
package com.soltedor.fenvozo.ui.watching.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.ui.watching.state.WatchingViewState
import com.soltedor.network.entity.CollectListEntity

fun handleMyLikeListResult(result: ResponseResult<CollectListEntity>, model: BaseViewModel, vm: WatchingVM) {
    // Code 0 with null data still counts as a failure.
    if (result.code == 0 && result.data != null) {
        vm._state.value = WatchingViewState.GetListSuccess(result.data!!)
    } else {
        model.handleNormalErrorCode(result.code, result.msg)
        vm._state.value = WatchingViewState.GetListError(result.code, result.msg)
    }
}
