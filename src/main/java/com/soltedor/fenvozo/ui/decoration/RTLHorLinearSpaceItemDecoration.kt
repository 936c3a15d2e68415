/*
 * Sets item offsets for a horizontal right-to-left list. The first item gets startSpace on its
 * right, every item except the last gets spacing on its left, and the last item gets endExtraSpace
 * on its left only when that value is positive. All values are in dp and are converted with
 * DeviceUtils.dpToPx. LinearLayoutManager and StartPositionGalleryLayoutManager are handled the
 * same way, and any other layout manager gets no offsets.
 */
package com.soltedor.fenvozo.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.util.DeviceUtils
import com.soltedor.fenvozo.widget.gallery.StartPositionGalleryLayoutManager

/**
 * Horizontal spacing for right-to-left lists: the start edge is on the right, the end edge on the left.
 */
class RTLHorLinearSpaceItemDecoration(
    spacing: Int,
    left: Int = 0,
    right: Int = 0
) : RecyclerView.ItemDecoration() {
    // Same parameters as HorLinearSpaceItemDecoration; here "left" is the start edge, on the right.
    private val endSpace = spacing
    private val startSpace = left
    private val endExtraSpace = right

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (parent.layoutManager is LinearLayoutManager) {
            val layoutManager: LinearLayoutManager =
                parent.layoutManager as LinearLayoutManager
            // itemCount - 1 is the last adapter position; for example, 5 items give 4.
            val totalSpanCount = layoutManager.itemCount - 1
            // A view with no adapter position gets NO_POSITION (-1), which matches neither 0 nor
            // the last position, so it receives the spacing on its left.
            val childAdapterPosition = parent.getChildAdapterPosition(view)
            if (childAdapterPosition == 0) {
                outRect.right = DeviceUtils.dpToPx(startSpace)
            }
            // With spacing 8, left 16, right 0 and 3 items: position 0 gets 16dp right and 8dp
            // left, position 1 gets 8dp left, and position 2 gets no left offset. A single item
            // gets startSpace on its right and endExtraSpace on its left only if positive.
            if (childAdapterPosition != totalSpanCount) {
                outRect.left = DeviceUtils.dpToPx(endSpace)
            } else {
                if (endExtraSpace > 0)
                    outRect.left = DeviceUtils.dpToPx(endExtraSpace)
            }
        } else if (parent.layoutManager is StartPositionGalleryLayoutManager) {
            val layoutManager: StartPositionGalleryLayoutManager =
                parent.layoutManager as StartPositionGalleryLayoutManager
            // Same offset rules as the LinearLayoutManager branch, applied to the gallery layout
            // manager's item count.
            val totalSpanCount = layoutManager.itemCount - 1
            val childAdapterPosition = parent.getChildAdapterPosition(view)
            if (childAdapterPosition == 0) {
                outRect.right = DeviceUtils.dpToPx(startSpace)
            }
            if (childAdapterPosition != totalSpanCount) {
                outRect.left = DeviceUtils.dpToPx(endSpace)
            } else {
                if (endExtraSpace > 0)
                    outRect.left = DeviceUtils.dpToPx(endExtraSpace)
            }
        }

    }
}
