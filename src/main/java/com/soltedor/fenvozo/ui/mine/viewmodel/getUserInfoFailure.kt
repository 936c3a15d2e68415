/*
 * Maps a failed user-info request to an error state with the fixed code -1000.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.fenvozo.ui.mine.state.SubscriptionViewState as SubscriptionState

internal suspend fun SubscriptionVM.getUserInfoFailure(
    e: Throwable
) {
    _state.value = SubscriptionState.Error(-1000, e.message.toString())
}
