/*
 * Collects DiscoverViewState for ExploreFragment. It forwards list, follow and like results to the
 * video list view and opens the share sheet. It clears the requestingData guard that
 * DiscoverLoadDataListener.loadPage sets, either when a page loads or when getDiscoverList fails.
 * Nothing is applied once the binding is gone.
 */
package com.soltedor.fenvozo.ui.discover

import com.google.gson.Gson
import com.kennyc.view.MultiStateView
import com.soltedor.fenvozo.ui.dialog.ShareDialog
import com.soltedor.fenvozo.ui.discover.state.DiscoverViewState
import com.soltedor.fenvozo.util.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies the discover states to the explore list (ExploreFragment): the feed's pages, follow and like
 * results, the share sheet, and errors (the error view while the feed has no content, else a toast).
 */
class StateCollector(private val fragment: ExploreFragment) : FlowCollector<DiscoverViewState> {

    override suspend fun emit(value: DiscoverViewState) {
        val binding = fragment.binding ?: return
        when (value) {
            is DiscoverViewState.DiscoverListLoaded -> {
                // Frees the guard so the next refresh or load-more gets dispatched.
                fragment.requestingData = false
                fragment.setData(value.data, value.isLoadMore)
            }

            is DiscoverViewState.FollowChanged -> binding.videoListView.updateFollowState(
                value.data, value.isDelete, true
            )

            is DiscoverViewState.SectionLikeChanged -> binding.videoListView.updateLikeState(
                value.sectionId, value.likeResultEntity.like_num_str, value.isDelete, true
            )

            is DiscoverViewState.ShareInfoLoaded -> {
                // The share info reaches the dialog as a JSON string built by Gson; shareDialog is
                // the tag the dialog gets in the parent fragment manager.
                ShareDialog.newInstance(Gson().toJson(value.data))
                    .show(fragment.parentFragmentManager, "shareDialog")
            }

            is DiscoverViewState.ErrorState -> {
                // Only a failed feed request frees the guard; other failures leave it as it was.
                if (value.methodName == "getDiscoverList") {
                    fragment.requestingData = false
                }
                // A failed feed request with nothing shown yet gets the error view. Every other
                // error, including a failed load-more over existing content, shows a toast.
                if (value.methodName == "getDiscoverList" &&
                    binding.multiStateView.viewState != MultiStateView.ViewState.CONTENT
                ) {
                    fragment.handleStateView(binding.multiStateView, MultiStateView.ViewState.ERROR)
                } else {
                    ToastUtils.show(value.errorMsg)
                }
            }

            else -> {}
        }
    }
}
