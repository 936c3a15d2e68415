/*
 * Publishes a failed app log upload as an Error state with code -1000 and the exception's message.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.fenvozo.ui.mine.state.SubscriptionViewState as SubscriptionState

/**
 * APP日志上报错误结果.
 */
internal fun SubscriptionVM.handleReportAppLogError(e: Throwable) {
    _state.value = SubscriptionState.Error(-1000, "${e.message}")
}
