/*
 * Publishes a failed purchase conversion call as an Error state with code -1000 and the
 * exception's message.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.fenvozo.ui.mine.state.SubscriptionViewState as SubscriptionState

/**
 * 购买转化错误结果.
 */
internal fun SubscriptionVM.handlePurchaseConversionError(e: Throwable) {
    _state.value = SubscriptionState.Error(-1000, "${e.message}")
}
