/*
 * Sets gaps for a linear list along its scroll direction. The first item gets a leading offset:
 * top, or leftFirst when the list scrolls sideways. Every item except the last gets space after
 * it, so no gap trails the list.
 */
package com.soltedor.fenvozo.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.util.DeviceUtils

/**
 * Linear list spacing in dp: [space] between items, [top] before the first item; in a horizontal
 * list the gap runs sideways and [leftFirst] goes before the first item.
 */
class VerLinearSpaceItemDecoration(
    private val space: Int = 0,
    private val top: Int = 0,
    private val leftFirst: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // Without a layout manager this is -1, so every item gets the trailing space.
        val last = (parent.layoutManager?.itemCount ?: 0) - 1
        // Only a LinearLayoutManager or a subclass set to HORIZONTAL counts as sideways; any other
        // manager, or none, gets the vertical offsets.
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        if (horizontal) {
            if (position == 0) outRect.left = DeviceUtils.dpToPx(leftFirst)
            if (position != last) outRect.right = DeviceUtils.dpToPx(space)
        } else {
            if (position == 0) outRect.top = DeviceUtils.dpToPx(top)
            // With a single item, position 0 is also last, so it gets only its leading offset.
            if (position != last) outRect.bottom = DeviceUtils.dpToPx(space)
        }
    }
}
