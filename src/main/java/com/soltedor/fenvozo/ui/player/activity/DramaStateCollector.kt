/*
 * Passes each DramaDetailState from the view model to the matching DramaDetailActivity method, so
 * rendering stays in the activity; an error switches the state view to ERROR and IdleState changes
 * nothing.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.kennyc.view.MultiStateView

import kotlinx.coroutines.flow.FlowCollector

import com.soltedor.fenvozo.ui.player.state.DramaDetailState

class DramaStateCollector(
    private val activity: DramaDetailActivity
) : FlowCollector<DramaDetailState> {
    override suspend fun emit(value: DramaDetailState) {
        handleState(value)
    }

    private suspend fun handleState(state: DramaDetailState) {
        when (state) {
            DramaDetailState.IdleState -> {}
            is DramaDetailState.RecommendState -> {
                activity.initRecommendData(state.recommendList)
            }

            is DramaDetailState.SeriesState -> {
                activity.initSeriesData(state.entity)
            }

            is DramaDetailState.ErrorState -> {
                // Only initSeriesData sets CONTENT again, so the error view stays until series
                // data arrives.
                activity.binding?.multiStateView?.viewState = MultiStateView.ViewState.ERROR
            }

            is DramaDetailState.FollowState -> {
                activity.updateFollowState(state.results, state.cancelFollow)
            }
        }
    }
}
