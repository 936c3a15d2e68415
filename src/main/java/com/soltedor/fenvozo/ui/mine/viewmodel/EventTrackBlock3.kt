/*
 * Converts an exception thrown while tracking an event into an Error state with code -1000.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.fenvozo.ui.mine.state.SubscriptionViewState as SubscriptionState

internal fun eventTrackBlock3(e: Throwable, vm: SubscriptionVM) {
    vm._state.value = SubscriptionState.Error(
        -1000, e.message.toString()
    )
}
