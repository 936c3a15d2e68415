/*
 * Collects DiscoverViewState for ForYouFragment and writes the results into its page view, its
 * mRequestingData guard and its page counter. Nothing is applied once the fragment's binding is
 * gone. Only getDiscoverList errors touch the guard and the page counter; other failed calls just
 * show their message.
 */
package com.soltedor.fenvozo.ui.discover

import com.kennyc.view.MultiStateView
import com.soltedor.fenvozo.ui.discover.state.DiscoverViewState
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.network.entity.VideoItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies the discover states to the older For You feed (ForYouFragment): the feed's pages, the
 * follow result of the episode in view, and errors. A failed feed request frees the next one; on the
 * first page it shows the error view unless the feed already has content, else a toast.
 */
class ForYouStateCollector(private val fragment: ForYouFragment) : FlowCollector<DiscoverViewState> {

    override suspend fun emit(value: DiscoverViewState) {
        val binding = fragment.binding ?: return
        when (value) {
            is DiscoverViewState.DiscoverListLoaded -> {
                // Clearing the guard lets the next page request through.
                fragment.mRequestingData = false
                fragment.setData(value.data, value.isLoadMore)
            }

            is DiscoverViewState.FollowChanged -> {
                // Applies only when the item in view carries a detail.
                val detail = VideoItem.getExt(fragment.mPageView?.currentItemModel)?.detail ?: return
                // The count text comes from the reply entry for the same series; without one, the
                // old text stays.
                value.data.firstOrNull { it.series_id == detail.series_id }?.let {
                    detail.collect_num_str = it.collect_num_str
                }
                // isDelete 1 means unfollowed, so is_collect becomes 0; any other value marks it
                // followed.
                detail.is_collect = if (value.isDelete == 1) 0 else 1
                fragment.mPageView?.updateCollect()
            }

            is DiscoverViewState.ErrorState -> {
                // Errors from other calls only show a toast and leave the guard, page counter and
                // refresh indicator alone.
                if (value.methodName != "getDiscoverList") {
                    ToastUtils.show(value.errorMsg)
                    return
                }
                fragment.mRequestingData = false
                // The refresh indicator stops for a failed first page as well as a failed later
                // page.
                fragment.mSceneView?.dismissRefreshing()
                if (fragment.mCurPageNo > 1) {
                    // The page that failed is asked for again by the next load-more.
                    fragment.mCurPageNo--
                    ToastUtils.show(value.errorMsg)
                } else if (binding.multiStateView.viewState != MultiStateView.ViewState.CONTENT) {
                    // On the first page, an empty feed shows the error view; a feed that already
                    // has content keeps it and gets only the toast below.
                    fragment.handleStateView(binding.multiStateView, MultiStateView.ViewState.ERROR)
                } else {
                    ToastUtils.show(value.errorMsg)
                }
            }

            else -> {}
        }
    }
}
