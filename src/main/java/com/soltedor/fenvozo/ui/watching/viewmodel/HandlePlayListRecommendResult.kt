/*
 * Publishes recommendation data when the code is 0 and data is non-null; otherwise it runs shared
 * error handling and then publishes HandleError with the server's code and message.
 */
package com.soltedor.fenvozo.ui.watching.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.ui.watching.state.WatchingViewState
import com.soltedor.network.entity.HotSeriesEntity

fun handlePlayListRecommendResult(result: ResponseResult<List<HotSeriesEntity>>, model: BaseViewModel, vm: WatchingVM) {
    if (result.code == 0 && result.data != null) {
        vm._state.value = WatchingViewState.GetPlayListRecommendSuccess(result.data!!)
    } else {
        // Shared error handling runs before observers see HandleError.
        model.handleNormalErrorCode(result.code, result.msg)
        vm._state.value = WatchingViewState.HandleError(result.code, result.msg)
    }
}
