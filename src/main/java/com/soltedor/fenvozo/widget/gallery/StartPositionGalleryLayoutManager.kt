/*
 * Linear layout manager that attach turns into a start-snapping gallery driven by StartSnapHelper.
 * Every completed layout and every scroll runs transform, which reports each child's offset from
 * the start padding to the item transformer. Reaching the idle scroll state runs select. select
 * takes the snapped view or, when the snap helper returns none, the first completely visible item.
 * It notifies the listener only when the position has changed.
 */
package com.soltedor.fenvozo.widget.gallery

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Left-to-right gallery: items snap to the start edge and the item there is the selected one.
 * [ItemTransformer] gets each child's offset from the start edge in item widths (-1..1).
 * The mirror for right-to-left layouts is [RTLStartPositionGalleryLayoutManager].
 */
class StartPositionGalleryLayoutManager(orientation: Int = RecyclerView.HORIZONTAL) :
    LinearLayoutManager(null, orientation, false) {

    interface ItemTransformer {
        fun transformItem(layoutManager: StartPositionGalleryLayoutManager, item: View, fraction: Float)
    }

    interface OnItemSelectedListener {
        fun onItemSelected(recyclerView: RecyclerView, item: View, position: Int)
    }

    private val snapHelper = StartSnapHelper()
    private var recyclerView: RecyclerView? = null
    private var itemTransformer: ItemTransformer? = null
    private var onItemSelectedListener: OnItemSelectedListener? = null
    /**
     * Position last reported; it stays NO_POSITION until the first select, and until then
     * onLayoutCompleted keeps posting selects.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    fun attach(recyclerView: RecyclerView) = attach(recyclerView, 0)

    fun attach(recyclerView: RecyclerView, selectPosition: Int) {
        this.recyclerView = recyclerView
        recyclerView.layoutManager = this
        snapHelper.attachToRecyclerView(recyclerView)
        // A negative position becomes 0, and the item is placed at offset 0 from the start; this
        // pending scroll is set up before the idle listener is added.
        scrollToPositionWithOffset(maxOf(0, selectPosition), 0)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) select()
            }
        })
    }

    fun setItemTransformer(itemTransformer: ItemTransformer?) {
        this.itemTransformer = itemTransformer
    }

    fun setOnItemSelectedListener(onItemSelectedListener: OnItemSelectedListener?) {
        this.onItemSelectedListener = onItemSelectedListener
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        transform()
        // The first layout reports the initial selection once.
        if (selectedPosition == RecyclerView.NO_POSITION && itemCount > 0) {
            // Posted so that select runs once this layout pass has returned, when the snap helper
            // can look at the laid-out children.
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
        val start = if (horizontal) paddingLeft else paddingTop
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val size = if (horizontal) child.width else child.height
            if (size == 0) continue
            val edge = if (horizontal) getDecoratedLeft(child) else getDecoratedTop(child)
            // E.g. padding 16 and a 200 px child whose left edge is at -84 give (-84 - 16) / 200 =
            // -0.5; positive values are items past the start edge, clamped at one item size.
            val fraction = ((edge - start).toFloat() / size).coerceIn(-1f, 1f)
            transformer.transformItem(this, child, fraction)
        }
    }

    private fun select() {
        val rv = recyclerView ?: return
        // At the end of the list StartSnapHelper returns no view, so the first completely visible
        // item is used; if there is none, nothing changes.
        val view = snapHelper.findSnapView(this)
            ?: findViewByPosition(findFirstCompletelyVisibleItemPosition())
            ?: return
        val position = getPosition(view)
        if (position == selectedPosition) return
        findViewByPosition(selectedPosition)?.isSelected = false
        view.isSelected = true
        selectedPosition = position
        onItemSelectedListener?.onItemSelected(rv, view, position)
    }
}
