/*
 * Maps an exception from order creation to an Error state with code -1000; a null message becomes
 * the text "null".
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.fenvozo.ui.mine.state.SubscriptionViewState as SubscriptionState

internal fun createOrderBlock3(e: Throwable, vm: SubscriptionVM) {
    vm._state.value = SubscriptionState.Error(
        -1000, e.message.toString()
    )
}
