/*
 * Connects the intent flow to the ViewModel by mapping each emitted intent to one of the
 * ViewModel's suspend fetch methods. The request runs to completion inside emit, so the next
 * intent is not taken until it finishes.
 */
package com.soltedor.fenvozo.ui.player.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import com.soltedor.fenvozo.ui.player.action.DramaDetailIntent

/**
 * 模型操作事件收集者
 */
class ViewActionCollector(private val vm: DramaDetailVM) : FlowCollector<DramaDetailIntent> {
    override suspend fun emit(value: DramaDetailIntent) {
        handleAction(value)
    }

    private suspend fun handleAction(action: DramaDetailIntent) {
        // LoadSeriesIntent starts the recommendation request, LoadRecommendIntent starts the
        // episode list request, and CollectIntent starts the follow change.
        when (action) {
            is DramaDetailIntent.LoadSeriesIntent -> {
                vm.getSeriesRecommendList(
                    action.seriesId,
                    action.pageIndex,
                    action.pageSize,
                    action.position
                )
            }

            is DramaDetailIntent.LoadRecommendIntent -> {
                vm.getSeriesSectionFullListV2(
                    action.seriesId,
                    action.seriesNo,
                    action.source
                )
            }

            is DramaDetailIntent.CollectIntent -> {
                vm.changeSeriesFollow(action.seriesId, action.isCancelFollow)
            }
        }
    }
}
