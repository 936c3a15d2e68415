/*
 * Gives every cell of a grid the same total horizontal offset while keeping fixed gaps between
 * columns and at both outer edges. getItemOffsets first finds the column count, the item's column
 * and whether it is in the first row. It reads these from a GridLayoutManager's span lookup, from
 * a StaggeredGridLayoutManager's layout params, or from the position and spanCount for any other
 * manager. It then splits the row's total spacing into equal shares per cell and swaps left and
 * right in right-to-left layouts.
 */
package com.soltedor.fenvozo.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.soltedor.fenvozo.util.DeviceUtils

/**
 * Grid spacing in dp: [horizontalSpaceDp] between columns, [verticalSpaceDp] between rows,
 * [edgeSpaceDp] at the outer left and right, [topSpaceDp] above the first row. The column count
 * comes from the grid layout manager ([spanCount] only when there is none).
 * horizontalSpacing / verticalSpacing are other names for the two gaps.
 */
class GridSpaceItemDecoration(
    horizontalSpaceDp: Int = 0,
    verticalSpaceDp: Int = 0,
    private val edgeSpaceDp: Int = 0,
    private val topSpaceDp: Int = 0,
    private val spanCount: Int = 1,
    horizontalSpacing: Int = horizontalSpaceDp,
    verticalSpacing: Int = verticalSpaceDp
) : RecyclerView.ItemDecoration() {

    /**
     * When both horizontalSpacing and horizontalSpaceDp are given, horizontalSpacing wins; the
     * vertical pair works the same way.
     */
    private val horizontalSpace = horizontalSpacing
    private val verticalSpace = verticalSpacing

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Views being removed, or not bound to an adapter position, get no offsets.
        if (position == RecyclerView.NO_POSITION) return
        val lm = parent.layoutManager
        val lp = view.layoutParams
        val spans: Int
        val column: Int
        val firstRow: Boolean
        when {
            lm is GridLayoutManager -> {
                spans = lm.spanCount
                column = lm.spanSizeLookup.getSpanIndex(position, spans)
                firstRow = lm.spanSizeLookup.getSpanGroupIndex(position, spans) == 0
            }
            lm is StaggeredGridLayoutManager && lp is StaggeredGridLayoutManager.LayoutParams -> {
                spans = lm.spanCount
                // A full-span item is treated as column 0, so it gets the left edge and the end
                // offset that column 0 gets.
                column = if (lp.isFullSpan) 0 else lp.spanIndex
                // The first spans positions count as the top row; the code does not read where the
                // staggered layout actually placed them.
                firstRow = position < spans
            }
            else -> {
                // A spanCount of 0 or less is treated as one column.
                spans = maxOf(1, spanCount)
                column = position % spans
                firstRow = position < spans
            }
        }
        val h = DeviceUtils.dpToPx(horizontalSpace)
        val edge = DeviceUtils.dpToPx(edgeSpaceDp)
        // Each item gets the same share of the row's total spacing, so all columns stay equal.
        val share = (2 * edge + (spans - 1) * h) / spans
        // Example with 3 columns, edge 16 px and gap 8 px: share is (32 + 16) / 3 = 16. The
        // columns get start/end of 16/0, 8/8 and 0/16, which gives 8 px between neighbours and 16
        // px at both sides.
        val start = edge + column * (h - share)
        val end = share - start
        if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            outRect.left = end
            outRect.right = start
        } else {
            outRect.left = start
            outRect.right = end
        }
        // Only the top offset is set, so the vertical gap sits above every row after the first and
        // nothing is added below the last row.
        outRect.top = if (firstRow) DeviceUtils.dpToPx(topSpaceDp) else DeviceUtils.dpToPx(verticalSpace)
    }
}
