/*
 * Reduces a staggered grid's per-span visible positions to a single edge position.
 */
package com.soltedor.fenvozo.ui.home.fragment

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

internal fun StaggeredGridLayoutManager.findEdgeVisibleItemPosition(findFirst: Boolean): Int {
    val positions =
        if (findFirst) findFirstVisibleItemPositions(null) else findLastVisibleItemPositions(null)
    // Spans that show no item report NO_POSITION and are dropped before the edge is picked.
    val visiblePositions = positions.filter { it != RecyclerView.NO_POSITION }
    if (visiblePositions.isEmpty()) {
        return RecyclerView.NO_POSITION
    }

    // For example, first positions [4, 2, NO_POSITION] give 2, and last positions [9, 11] give 11.
    return if (findFirst) {
        visiblePositions.minOrNull() ?: RecyclerView.NO_POSITION
    } else {
        visiblePositions.maxOrNull() ?: RecyclerView.NO_POSITION
    }
}
