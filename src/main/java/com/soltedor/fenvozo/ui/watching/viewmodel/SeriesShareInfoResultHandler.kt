/*
 * Converts a share-info response into view state, with success only when code is 0 and data is
 * present.
 */
package com.soltedor.fenvozo.ui.watching.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.ui.watching.state.WatchingViewState
import com.soltedor.network.entity.ShareResultEntity

/**
 * 处理剧集分享信息接口请求结果
 * */
internal fun handleSeriesShareInfoResult(result: ResponseResult<ShareResultEntity>, model: BaseViewModel, vm: WatchingVM) {
    // A code of 0 with null data still counts as failure and takes the else branch.
    if (result.code == 0 && result.data != null) {
        val data = result.data
        vm._state.value = WatchingViewState.GetSeriesShareInfoSuccess(data!!)
    } else {
        // Shared handling of the code runs first; the same code and message then reach the screen
        // as HandleError.
        model.handleNormalErrorCode(result.code, result.msg)
        vm._state.value = WatchingViewState.HandleError(result.code, result.msg)
    }
}
