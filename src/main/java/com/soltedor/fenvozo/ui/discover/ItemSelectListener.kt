/*
 * A one-method callback that an ExploreFragment host implements to end its own refresh spinner.
 */
package com.soltedor.fenvozo.ui.discover

/**
 * What the page hosting ExploreFragment is told by it: the first page of the feed has arrived, so the
 * host's pull-to-refresh indicator stops.
 */
interface ItemSelectListener {
    fun hideRefreshLoading()
}
