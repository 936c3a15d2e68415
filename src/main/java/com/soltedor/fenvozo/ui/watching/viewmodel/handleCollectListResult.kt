/*
 * Converts a collect list response into a view state: code 0 with data gives GetListSuccess, and
 * anything else goes to handleNormalErrorCode and then becomes GetListError.
 */
package com.soltedor.fenvozo.ui.watching.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.ui.watching.state.WatchingViewState
import com.soltedor.network.entity.CollectListEntity

/**
 * 处理收藏列表请求结果
 */
suspend fun WatchingVM.handleCollectListResult(
    result: ResponseResult<CollectListEntity>,
    model: BaseViewModel, vm: WatchingVM
) {
    // Both checks are needed: code 0 with null data still counts as an error, e.g. it emits
    // GetListError(0, msg).
    if (result.code == 0 && result.data != null) {
        _state.value = WatchingViewState.GetListSuccess(result.data!!)//发送成功结果
    } else {//处理正常错误码
        // The base view model handles the code first, and the same code and message are then
        // passed on in the state.
        model.handleNormalErrorCode(result.code, result.msg)
        _state.value = WatchingViewState.GetListError(result.code, result.msg)//发送失败结果
    }
}
