/*
 * Linear layout manager that attach turns into a centre-snapping gallery by installing itself, a
 * LinearSnapHelper and a scroll listener. Every completed layout and every scroll runs transform,
 * which reports each child's signed distance from the centre to the item transformer. Each return
 * to the idle scroll state runs select, which marks the snapped child and notifies the listener
 * only when the position has changed. Until a first selection exists, every completed layout posts
 * a select, so the first centred item gets reported.
 */
package com.soltedor.fenvozo.widget.gallery

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Centred gallery: items snap to the middle and the centred item is the selected one.
 * [ItemTransformer] gets each child's offset from the centre in item widths (-1..1).
 */
class MiddlePositionGalleryLayoutManager(orientation: Int = RecyclerView.HORIZONTAL) :
    LinearLayoutManager(null, orientation, false) {

    interface ItemTransformer {
        fun transformItem(layoutManager: MiddlePositionGalleryLayoutManager, item: View, fraction: Float)
    }

    interface OnItemSelectedListener {
        fun onItemSelected(recyclerView: RecyclerView, item: View, position: Int)
    }

    private val snapHelper = LinearSnapHelper()
    private var recyclerView: RecyclerView? = null
    /**
     * Position last reported to the listener; it stays NO_POSITION until the first select
     * succeeds, and until then onLayoutCompleted keeps posting selects.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    var itemTransformer: ItemTransformer? = null
        /**
         * The setter's JVM name is changed so that it does not clash with the explicit
         * setItemTransformer method below, which is the one Java callers reach.
         */
        @JvmName("assignItemTransformer") set

    var onItemSelectedListener: OnItemSelectedListener? = null
        @JvmName("assignOnItemSelectedListener") set

    fun setItemTransformer(itemTransformer: ItemTransformer?) {
        this.itemTransformer = itemTransformer
    }

    fun setOnItemSelectedListener(onItemSelectedListener: OnItemSelectedListener?) {
        this.onItemSelectedListener = onItemSelectedListener
    }

    /** Takes over [recyclerView] and brings item [smoothTo] to the centre, scrolling there if [smooth]. */
    fun attach(recyclerView: RecyclerView, smoothTo: Int = 0, smooth: Boolean = false) {
        this.recyclerView = recyclerView
        recyclerView.layoutManager = this
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) select()
            }
        })
        // Negative targets become 0; scrollToPosition only records a pending position for the next
        // layout, while the smooth scroll is posted so it starts after this call returns.
        val target = maxOf(0, smoothTo)
        if (smooth) {
            recyclerView.post { recyclerView.smoothScrollToPosition(target) }
        } else {
            scrollToPosition(target)
        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        transform()
        if (selectedPosition == RecyclerView.NO_POSITION && itemCount > 0) {
            // Posted so that select runs after this layout pass has finished rather than inside
            // it.
            recyclerView?.post { select() }
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        transform()
        return scrolled
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        transform()
        return scrolled
    }

    private fun transform() {
        val transformer = itemTransformer ?: return
        val horizontal = orientation == RecyclerView.HORIZONTAL
        // Centre of the area inside the padding, e.g. width 1000 with no padding gives 500.
        val center = if (horizontal) {
            (paddingLeft + width - paddingRight) / 2f
        } else {
            (paddingTop + height - paddingBottom) / 2f
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val size = if (horizontal) child.width else child.height
            // Zero-sized children are skipped, so the division below never divides by zero.
            if (size == 0) continue
            val childCenter = if (horizontal) {
                (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            } else {
                (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f
            }
            // Negative values lie before the centre and positive values after it; e.g. a 400 px
            // child spanning 600..1000 gives (800 - 500) / 400 = 0.75, and a child a full item
            // size or more away is clamped to -1 or 1.
            transformer.transformItem(this, child, ((childCenter - center) / size).coerceIn(-1f, 1f))
        }
    }

    private fun select() {
        val rv = recyclerView ?: return
        val view = snapHelper.findSnapView(this) ?: return
        val position = getPosition(view)
        // If the snapped item is the one already selected, nothing is reported, so settling back
        // onto the current item makes no listener call.
        if (position == selectedPosition) return
        findViewByPosition(selectedPosition)?.isSelected = false
        view.isSelected = true
        selectedPosition = position
        onItemSelectedListener?.onItemSelected(rv, view, position)
    }
}
