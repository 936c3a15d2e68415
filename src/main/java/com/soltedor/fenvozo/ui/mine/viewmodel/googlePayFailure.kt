/*
 * Maps a failed Google Pay call to the same -1000 error state.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.fenvozo.ui.mine.state.SubscriptionViewState as SubscriptionState

internal suspend fun SubscriptionVM.googlePayFailure(
    e: Throwable
) {
    _state.value = SubscriptionState.Error(-1000, e.message.toString())
}
