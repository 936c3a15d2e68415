/*
 * Maps a followed-author response to GetFollowAuthorSuccess, with the data on success and null
 * otherwise, so null marks a failed load.
 */
package com.soltedor.fenvozo.ui.watching.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.ui.watching.state.WatchingViewState
import com.soltedor.network.entity.StatsInfoListEntity

/**
 * 处理关注作者请求结果
 */
suspend fun WatchingVM.handleFollowAuthorListResult(
    result: ResponseResult<StatsInfoListEntity>,
    model: BaseViewModel, vm: WatchingVM
) {
    // Code 0 with null data also takes the failure branch.
    if (result.code == 0 && result.data != null) {
        _state.value = WatchingViewState.GetFollowAuthorSuccess(result.data)//发送成功结果
    } else {//处理正常错误码
        // The base view model handles the code, but the emitted state carries neither the code nor
        // the message.
        model.handleNormalErrorCode(result.code, result.msg)
        _state.value = WatchingViewState.GetFollowAuthorSuccess(null)//发送失败结果
    }
}
