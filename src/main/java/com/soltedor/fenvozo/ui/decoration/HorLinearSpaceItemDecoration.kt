/*
 * Sets fixed gaps for a horizontal list, converting every value from dp to pixels. The first item
 * gets the leading offset and every item except the last gets the gap on its right. The last item
 * gets the trailing offset, and any item may get a bottom offset.
 */
package com.soltedor.fenvozo.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.util.DeviceUtils

/**
 * Horizontal list spacing in dp: [spacing] between items, [left] before the first item, [right]
 * after the last one, [bottom] under every item.
 */
class HorLinearSpaceItemDecoration(
    private val spacing: Int,
    private val left: Int = 0,
    private val right: Int = 0,
    private val bottom: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // With no layout manager this is -1, which no position matches, so every item gets the gap
        // on its right.
        val last = (parent.layoutManager?.itemCount ?: 0) - 1
        if (position == 0) {
            outRect.left = DeviceUtils.dpToPx(left)
        }
        // Example with three items and spacing 8: items 0 and 1 get 8 dp on the right and item 2
        // gets right. A single item is both first and last, so it gets left and right.
        if (position != last) {
            outRect.right = DeviceUtils.dpToPx(spacing)
        } else if (right > 0) {
            outRect.right = DeviceUtils.dpToPx(right)
        }
        if (bottom > 0) {
            // Applied to every item, including the first and last.
            outRect.bottom = DeviceUtils.dpToPx(bottom)
        }
    }
}
