/*
 * Feeds every emitted list state into a SeriesListStateFlowCollector, and is skipped when the view
 * model is null.
 */
package com.soltedor.fenvozo.ui.home.fragment

internal suspend fun SeriesListFragment.collectListState() {
    viewModel?.state?.collect(SeriesListStateFlowCollector(this))
}
