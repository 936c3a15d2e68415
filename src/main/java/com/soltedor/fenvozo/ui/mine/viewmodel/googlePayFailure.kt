package com.soltedor.fenvozo.ui.mine.viewmodel

import t0.SubscriptionState

/**
 * A thrown exception is published with code -1000 and its message, which becomes "null" when
 * absent.
 */
private suspend fun SubscriptionVM.googlePayFailure(
    e: Throwable
) {
    _state.value = SubscriptionState.Error(-1000, e.message.toString())
}
