package com.soltedor.fenvozo.ui.mine.viewmodel

import t0.SubscriptionState

/**
 * Uses -1000 as the error code for a thrown exception.
 */
private suspend fun SubscriptionVM.getUserInfoFailure(
    e: Throwable
) {
    _state.value = SubscriptionState.Error(-1000, e.message.toString())
}
