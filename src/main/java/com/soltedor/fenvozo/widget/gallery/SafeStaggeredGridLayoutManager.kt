/*
 * Staggered grid layout manager that behaves like its parent in every way except how
 * onLayoutChildren ends when the pass throws.
 */
package com.soltedor.fenvozo.widget.gallery

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Staggered grid that survives a layout pass racing a list update: the RecyclerView
 * "Inconsistency detected" IndexOutOfBoundsException is logged and the pass skipped; the next
 * layout after the adapter settles places the items.
 */
class SafeStaggeredGridLayoutManager(spanCount: Int, orientation: Int) :
    StaggeredGridLayoutManager(spanCount, orientation) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // Only IndexOutOfBoundsException is caught, and any other exception from the layout
            // pass still propagates; the warning is logged under the SafeStaggeredGrid tag.
            Log.w("SafeStaggeredGrid", "layout skipped", e)
        }
    }
}
