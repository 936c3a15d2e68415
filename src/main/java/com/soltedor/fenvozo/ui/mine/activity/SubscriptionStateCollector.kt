/*
 * Collects SubscriptionViewState, imported under the alias SubscriptionState, and hands each
 * loaded, verified or failed state to the matching SubscriptionActivity method; other states are
 * ignored.
 */
package com.soltedor.fenvozo.ui.mine.activity

import kotlinx.coroutines.flow.FlowCollector
import com.soltedor.fenvozo.ui.mine.state.SubscriptionViewState as SubscriptionState

/**
 * Applies the subscription view model's states to [SubscriptionActivity]: the loaded cards are
 * listed, a verified order ends the purchase (with the success toast unless it was the check of an
 * earlier order), and an error drops the loading dialog.
 */
class SubscriptionStateCollector(
    private val activity: SubscriptionActivity
) : FlowCollector<SubscriptionState> {

    /**
     * isCheckOrder is inverted for handleGooglePayResult: a check of an earlier order passes
     * false, and a new purchase passes true.
     */
    override suspend fun emit(value: SubscriptionState) {
        when (value) {
            is SubscriptionState.CardsLoaded -> activity.showSubsData(value.data)
            is SubscriptionState.OrderVerified -> activity.handleGooglePayResult(value.data, !value.isCheckOrder)
            is SubscriptionState.Error -> activity.hideDefaultLoading()
            else -> {
            }
        }
    }
}
