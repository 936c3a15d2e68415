/*
 * Shows the multi-state loading view only on a first load, when nothing is on screen and no
 * refresh or paging is running.
 */
package com.soltedor.fenvozo.ui.home.fragment

object SeriesListRequestUiPolicy {
    fun shouldShowMultiStateLoading(
        isLoadMore: Boolean,
        isRefreshing: Boolean,
        hasContent: Boolean
    ): Boolean {
        return !isLoadMore && !isRefreshing && !hasContent
    }
}
