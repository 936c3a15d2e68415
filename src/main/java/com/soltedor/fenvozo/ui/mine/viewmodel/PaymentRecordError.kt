/*
 * Publishes a failed payment record call as an Error state with code -1000 and the exception's
 * message.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.fenvozo.ui.mine.state.SubscriptionViewState as SubscriptionState

/**
 * 支付记录错误结果.
 */
internal fun SubscriptionVM.handlePaymentRecordError(e: Throwable) {
    // A null exception message becomes the text "null" through the string template.
    _state.value = SubscriptionState.Error(-1000, "${e.message}")
}
