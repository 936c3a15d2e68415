/*
 * For each gesture, the down event takes the touch stream from all ancestors. Once movement passes
 * the touch slop, a mostly vertical drag gives it back. A horizontal drag keeps it only while the
 * first child can still scroll in that direction. The host never intercepts for itself, so events
 * always reach the child.
 */
package com.soltedor.fenvozo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Wraps a horizontally scrolling child that sits inside a ViewPager2 (or another horizontal
 * scroller): while the child can still scroll in the drag direction the parents are told not to
 * intercept, so the child scrolls first and the pager takes over at the child's edge.
 */
class NestedScrollableHost @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // Only the first child is checked; with no child, the ancestors are left alone.
        val child = if (childCount > 0) getChildAt(0) else null
        if (child != null) {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = e.x
                    downY = e.y
                    // The stream is claimed at down, before any slop check, so the pager cannot
                    // take the gesture in its first moves.
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = e.x - downX
                    val dy = e.y - downY
                    // Below the slop nothing changes, so small jitter keeps the claim made at
                    // down.
                    if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                        if (abs(dy) > abs(dx)) {
                            // A vertical drag belongs to the vertical parents.
                            parent?.requestDisallowInterceptTouchEvent(false)
                        } else {
                            // A finger moving right (dx > 0) brings content from the left into
                            // view, so direction −1 is checked. With dx = +30 past the slop, a
                            // child already at its left edge returns false, and the pager takes
                            // the drag.
                            val direction = if (dx > 0) -1 else 1
                            parent?.requestDisallowInterceptTouchEvent(child.canScrollHorizontally(direction))
                        }
                    }
                }
            }
        }
        // Returns the default result, so the host itself never keeps the events from its child.
        return super.onInterceptTouchEvent(e)
    }
}
