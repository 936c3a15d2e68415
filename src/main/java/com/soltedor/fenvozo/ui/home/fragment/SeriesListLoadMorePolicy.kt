/*
 * Holds small predicates for series-list scrolling. A load-more guard clears once scrolling goes
 * idle. Floating-view callbacks are ignored while loading more or while they are suppressed.
 * Suppression lifts when the user starts dragging.
 */
package com.soltedor.fenvozo.ui.home.fragment

import androidx.recyclerview.widget.RecyclerView

object SeriesListLoadMorePolicy {

    fun shouldClearLoadMoreGuard(isScroll2LoadMore: Boolean, newState: Int): Boolean {
        return isScroll2LoadMore && newState == RecyclerView.SCROLL_STATE_IDLE
    }

    fun shouldIgnoreFloatingViewCallbacks(
        isScroll2LoadMore: Boolean,
        isSuppressingFloatingViewCallbacks: Boolean
    ): Boolean {
        return isScroll2LoadMore || isSuppressingFloatingViewCallbacks
    }

    fun shouldReleaseFloatingViewSuppression(
        isSuppressingFloatingViewCallbacks: Boolean,
        newState: Int
    ): Boolean {
        return isSuppressingFloatingViewCallbacks &&
                newState == RecyclerView.SCROLL_STATE_DRAGGING
    }
}
