/*
 * Turns a failed share-info request into a HandleError state on the view model. For an Exception,
 * the code comes from BaseConstant and the message is also logged through MultiDnsManager.
 */
package com.soltedor.fenvozo.ui.foryou.viewmodel

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.foryou.state.ForYouViewState

/**
 * 获取剧集分享信息请求的失败处理：异常场景记录错误码与消息，其它为默认错误码。
 */
internal fun handleSeriesShareInfoFailure(vm: ForYouVM, throwable: Throwable) {
    when (throwable) {
        is Exception -> {
            val errorCode = BaseConstant.fetchUiCode(throwable)
            val errorMsg = throwable.message ?: ""
            MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
            // Setting _state.value replaces whatever state was there before.
            vm._state.value = ForYouViewState.HandleError(errorCode, errorMsg)
        }
        else -> {
            // Non-Exception throwables are not logged and get the fixed code -2 with a generic
            // connection message.
            vm._state.value = ForYouViewState.HandleError(-2, "net work failed to connect")
        }
    }
}
