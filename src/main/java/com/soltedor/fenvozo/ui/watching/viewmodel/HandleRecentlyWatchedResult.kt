/*
 * Routes a watch-history response: code 0 with data publishes GetRecentlyListSuccess, and any
 * other code or null data runs shared error handling, then publishes GetRecentlyListError.
 */
package com.soltedor.fenvozo.ui.watching.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.ui.watching.state.WatchingViewState
import com.soltedor.network.entity.HistoryListEntity

fun handleRecentlyWatchedResult(result: ResponseResult<HistoryListEntity>, model: BaseViewModel, vm: WatchingVM) {
    if (result.code == 0 && result.data != null) {
        vm._state.value = WatchingViewState.GetRecentlyListSuccess(result.data!!)
    } else {
        model.handleNormalErrorCode(result.code, result.msg)
        // The server's code and message pass through unchanged, so code 5 becomes
        // GetRecentlyListError(5, msg).
        vm._state.value = WatchingViewState.GetRecentlyListError(result.code, result.msg)
    }
}
