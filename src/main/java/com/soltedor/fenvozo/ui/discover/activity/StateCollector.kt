/*
 * Collects TrailerDetailViewState for TrailerDetailActivity and drives its multi-state view. The
 * loading and error views replace the page only while it has no content. So a reload after a
 * reservation, or a later error, leaves the trailer on screen.
 */
package com.soltedor.fenvozo.ui.discover.activity

import com.soltedor.fenvozo.ui.discover.action.TrailerDetailViewIntent
import com.soltedor.fenvozo.ui.discover.state.TrailerDetailViewState
import com.soltedor.fenvozo.util.ToastUtils
import com.kennyc.view.MultiStateView
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies the trailer page's states: the loaded trailer fills the page; a reservation reloads the
 * trailer so the button shows it reserved; an error is shown as a toast, and as the error view while
 * the page has no content yet.
 */
class StateCollector(private val activity: TrailerDetailActivity) : FlowCollector<TrailerDetailViewState> {

    override suspend fun emit(value: TrailerDetailViewState) {
        // States arriving after the binding is gone are dropped.
        val binding = activity.binding ?: return
        // A reservation is not applied locally. Appointed asks for the trailer again by the
        // PREVIEW_ID extra, or 0 when the extra is missing, and that reply fills the page.
        when (value) {
            is TrailerDetailViewState.Loading -> {
                // A reload after content exists shows no loading view.
                if (binding.multiStateView.viewState != MultiStateView.ViewState.CONTENT) {
                    activity.handleStateView(binding.multiStateView, MultiStateView.ViewState.LOADING)
                }
            }

            is TrailerDetailViewState.GetSeriesPreviewInfoSuccess -> activity.initTrailerData(value.data)

            is TrailerDetailViewState.Appointed -> activity.viewModel?.dispatchIntent(
                TrailerDetailViewIntent.GetTrailerDetailInfo(
                    activity.intent.getIntExtra(TrailerDetailActivity.PREVIEW_ID, 0)
                )
            )

            is TrailerDetailViewState.HandleError -> {
                // The message is always shown; the error view is added only while the page has no
                // content.
                ToastUtils.show(value.errorMsg)
                if (binding.multiStateView.viewState != MultiStateView.ViewState.CONTENT) {
                    activity.handleStateView(binding.multiStateView, MultiStateView.ViewState.ERROR)
                }
            }

            else -> {}
        }
    }
}
