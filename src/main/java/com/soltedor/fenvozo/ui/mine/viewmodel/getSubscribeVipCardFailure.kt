/*
 * Publishes a failed VIP-card subscription call as an error state.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.fenvozo.ui.mine.state.SubscriptionViewState as SubscriptionState

internal suspend fun SubscriptionVM.getSubscribeVipCardFailure(
    e: Throwable
) {
    // A null message becomes the text "null".
    _state.value = SubscriptionState.Error(-1000, e.message.toString())
}
