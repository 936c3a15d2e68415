package com.soltedor.fenvozo.ui.home.fragment

object SeriesListRequestUiPolicy {
    fun shouldShowMultiStateLoading(
        isLoadMore: Boolean,
        isPullToRefresh: Boolean,
        hasRenderedContent: Boolean
    ): Boolean {
        // The full-screen loader appears only for a first load with nothing already shown.
        return !isLoadMore && !isPullToRefresh && !hasRenderedContent
    }
}
