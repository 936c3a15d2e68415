/*
 * Handles a thrown failure from the followed-author request by emitting GetFollowAuthorSuccess
 * with null, the same state the result handler emits for a failed response.
 */
package com.soltedor.fenvozo.ui.watching.viewmodel

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.watching.state.WatchingViewState

/**
 * 处理关注作者异常
 */
suspend fun WatchingVM.handleFollowAuthorListError(e: Throwable, vm: WatchingVM) {
    // Only Exceptions have their code and message logged; both branches emit the same null state,
    // so no error code reaches the state.
    if (e is Exception) {//提取UI层错误码
        val errorCode = BaseConstant.fetchUiCode(e)//业务错误码
        val errorMsg = e.message ?: ""
        MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
        _state.value = WatchingViewState.GetFollowAuthorSuccess(null)//发送失败结果
    } else {//处理网络层的问题
        _state.value = WatchingViewState.GetFollowAuthorSuccess(null)//发送失败结果
    }
}
