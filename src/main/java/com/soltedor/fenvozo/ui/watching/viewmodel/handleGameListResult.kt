/*
 * Maps a game list response to GetGameListResult, with the data on success and null otherwise, so
 * null marks a failed load.
 */
package com.soltedor.fenvozo.ui.watching.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.ui.watching.state.WatchingViewState
import com.soltedor.network.entity.GameListEntity

/**
 * 处理游戏互动列表请求结果
 */
suspend fun WatchingVM.handleGameListResult(
    result: ResponseResult<GameListEntity>,
    model: BaseViewModel, vm: WatchingVM
) {
    // Code 0 with null data also takes the failure branch.
    if (result.code == 0 && result.data != null) {
        _state.value = WatchingViewState.GetGameListResult(result.data)//发送成功结果
    } else {//处理正常错误码
        // The base view model handles the code and message, but neither is kept in the emitted
        // state.
        model.handleNormalErrorCode(result.code, result.msg)
        _state.value = WatchingViewState.GetGameListResult(null)//发送失败结果
    }
}
