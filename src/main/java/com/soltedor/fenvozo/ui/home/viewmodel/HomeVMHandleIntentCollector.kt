/*
 * Routes each HomeViewIntent collected from a flow to the matching HomeVM method, passing along
 * any fields the intent carries.
 */
package com.soltedor.fenvozo.ui.home.viewmodel

import com.soltedor.fenvozo.ui.home.action.HomeViewIntent
import kotlinx.coroutines.flow.FlowCollector

internal class HomeVMHandleIntentCollector(private val vm: HomeVM): FlowCollector<HomeViewIntent> {
    /**
     * Each intent is dispatched on the collecting coroutine in arrival order; SubscribeVipSign
     * matches but triggers nothing.
     */
    override suspend fun emit(value: HomeViewIntent) {
        when (value) {
            is HomeViewIntent.IsShowLoginAlert -> vm.isShowLoginAlert(value.isDialogRequest, value.isAfterRecharge)
            // Object intents are matched by equality, intents with data by type.
            HomeViewIntent.GetLastWatchVideo -> vm.getLastWatchData()
            is HomeViewIntent.GetAdvertisingList -> vm.getAdvertisingList(value.customData)
            is HomeViewIntent.GetClassify -> vm.getClassify(value.classifyId)
            HomeViewIntent.GetFistPagePopV2 -> vm.getFistPagePopV2()
            HomeViewIntent.HotWords -> vm.getHotWords()
            is HomeViewIntent.SubscribeVipSign -> {}
        }
    }
}
