/*
 * Reports scroll changes to one registered listener and signals when scrolling has stopped. The
 * view listens to its own scroll changes and forwards each one at once. Each change also restarts
 * a 500 ms timer on mainHandler, so onScrollStop fires once, 500 ms after the last change.
 */
package com.soltedor.fenvozo.widget

import android.content.Context
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

import com.soltedor.fenvozo.util.mainHandler

class ScrollListenNestedScrollView : NestedScrollView, NestedScrollView.OnScrollChangeListener {

    companion object {
        const val TAG = "ScrollListenNestedScrollView"
    }

    private var isStart = false
    private var lastScrollY = 0
    private var lastTime: Long = 0
    private var addScrollChangeListener: AddScrollChangeListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setOnScrollChangeListener(this)
    }

    /**
     * scroll listener
     * @param listener AddScrollChangeListener
     * @return ScrollListenNestedScrollView
     */
    fun addScrollChangeListener(listener: AddScrollChangeListener): ScrollListenNestedScrollView {
        // Replaces any earlier listener and returns this view for chaining.
        this.addScrollChangeListener = listener
        return this
    }

    /**
     * ScrollListenNestedScrollView scroll state
     */
    enum class ScrollState {
        SCROLL_STATE_IDLE,
        SCROLL_STATE_DRAG,
        SCROLL_STATE_SCROLLING
    }

    interface AddScrollChangeListener {
        fun onScroll(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
        fun onScrollStop()
    }

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // With no listener set, changes are ignored and no stop timer is scheduled.
        val listener = addScrollChangeListener ?: return
        listener.onScroll(scrollX, scrollY, oldScrollX, oldScrollY)
        // Clears every pending callback and message on mainHandler, not only the earlier stop
        // timer, which is how the 500 ms countdown restarts.
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.postDelayed({
            listener.onScrollStop()
        }, 500)
    }
}
