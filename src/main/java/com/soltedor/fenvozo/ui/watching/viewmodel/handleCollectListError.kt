/*
 * Turns a thrown failure from the collect list request into a GetListError state, so the UI gets
 * an error code and a message.
 */
package com.soltedor.fenvozo.ui.watching.viewmodel

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.watching.state.WatchingViewState

/**
 * 处理收藏列表异常
 */
suspend fun WatchingVM.handleCollectListError(e: Throwable, vm: WatchingVM) {
    // Exceptions take their code from BaseConstant.fetchUiCode and are logged; any other
    // Throwable, such as an Error, gets code -2 and a fixed message.
    if (e is Exception) {//提取UI层错误码
        val errorCode = BaseConstant.fetchUiCode(e)//业务错误码
        // A null message becomes an empty string, so the state always carries text.
        val errorMsg = e.message ?: ""
        MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
        _state.value = WatchingViewState.GetListError(errorCode, errorMsg)//发送失败结果
    } else {//处理网络层的问题
        _state.value = WatchingViewState.GetListError(-2, "net work failed to connect")
    }
}
