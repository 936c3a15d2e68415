/*
 * Listens to a RecyclerView's scrolling and, on each scroll event or state change, takes the
 * layout manager's first-to-last visible range. It checks whether enough of each item view shows
 * and reports the result to every registered ExposeHandler. Each view's visible rectangle is
 * compared with visiblePercent of the view's own size along the layout orientation, or along both
 * axes when allOrientation is set. After each pass, every handler gets itemsExposeAfterScroll. A
 * given Lifecycle triggers clear on destroy.
 */
package com.soltedor.fenvozo.event.appevent.expose

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 曝光处理封装,可以定义不同的ExposeHandler,通过ExposeHandler来收集曝光状态
 * @param recyclerView 曝光处理的RecyclerView
 * @param visiblePercent 认为可以曝光的最少可视区域百分比
 * @param headerViewCount 头部View数量,如果有头部view,曝光处理时需要跳过这些view
 * @param allOrientation 是否所有方向都处理曝光处理，默认false,即只处理当前滚动方向的曝光
 * @param needResetVisible 是否重置曝光状态,如果为true,则当View不可见时会重置曝光状态,否则不会重置
 */
class ExposeHelper @JvmOverloads constructor(
    lifecycle: Lifecycle? = null,
    recyclerView: RecyclerView? = null,
    visiblePercent: Float = 0.1f,
    private val headerViewCount: Int = 0,
    private val allOrientation: Boolean = false,
    private val needResetVisible: Boolean = false
) : RecyclerView.OnScrollListener() {
    /**
     * It is read on every pass, so a new value takes effect from the next scroll event.
     */
    var visiblePercent: Float = visiblePercent

    private var recyclerView: RecyclerView? = null
    private val handlers = ArrayList<ExposeHandler>()

    init {
        // Without a lifecycle, callers must call clear themselves to detach the listener and drop
        // the handlers.
        lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                clear()
            }
        })
        this.recyclerView = recyclerView
        this.recyclerView?.addOnScrollListener(this)
    }

    /**
     * Merges per-span ranges into the smallest first and largest last position, e.g. starts [3, 2]
     * and ends [7, 9] give [2, 9]; both arrays need at least one element.
     */
    private fun findRange(startPosArr: IntArray, endPosArr: IntArray): IntArray {
        var min = startPosArr[0]
        var max = endPosArr[0]
        for (value in startPosArr) {
            if (min > value) {
                min = value
            }
        }
        for (value in endPosArr) {
            if (max < value) {
                max = value
            }
        }
        return intArrayOf(min, max)
    }

    private fun findRangeGrid(layoutManager: GridLayoutManager): IntArray {
        val startPos = layoutManager.findFirstVisibleItemPosition()
        val endPos = layoutManager.findLastVisibleItemPosition()
        return intArrayOf(startPos, endPos)
    }

    private fun findRangeLinear(layoutManager: LinearLayoutManager): IntArray {
        val startPos = layoutManager.findFirstVisibleItemPosition()
        val endPos = layoutManager.findLastVisibleItemPosition()
        return intArrayOf(startPos, endPos)
    }

    private fun findRangeStaggeredGrid(layoutManager: StaggeredGridLayoutManager): IntArray {
        val startPositions = IntArray(layoutManager.spanCount)
        val endPositions = IntArray(layoutManager.spanCount)
        layoutManager.findFirstVisibleItemPositions(startPositions)
        layoutManager.findLastVisibleItemPositions(endPositions)
        return findRange(startPositions, endPositions)
    }

    private fun setCallbackForLogicVisibleView(
        view: View?,
        index: Int,
        orientation: Int,
        checkLastTime: Boolean
    ) {
        // Positions below headerViewCount are headers, e.g. with 2 headers, indexes 0 and 1 return
        // here.
        if (view == null || index <= headerViewCount - 1) return
        val rect = Rect()
        // rect receives the on-screen part of the view; the result is false when none of it shows.
        val isViewEntirelyVisible = view.getGlobalVisibleRect(rect)
        var isViewVisibleLogic = false
        // Views that are not VISIBLE, not shown, or fully off screen get no callback, even with
        // needResetVisible.
        if (view.visibility == View.VISIBLE && view.isShown && isViewEntirelyVisible) {
            val recyclerViewHeight = recyclerView?.measuredHeight ?: 0
            val recyclerViewWidth = recyclerView?.measuredWidth ?: 0
            //竖直滚动
            val isVerticalOrientation = orientation == RecyclerView.VERTICAL
            //水平滚动
            val isHorizontalOrientation = orientation == RecyclerView.HORIZONTAL
            //可见区域的百分比，用来计算可见项
            val mayVisibleRecyclerViewHeight = view.measuredHeight * visiblePercent
            val mayVisibleRecyclerViewWidth = view.measuredWidth * visiblePercent
            //当前view可见的高，+1是进行四舍五入，小于可见区域高度一半可以认为是已离开区域
            val currentVisibleHeightIsRight =
                if (recyclerViewHeight <= mayVisibleRecyclerViewHeight)
                    // Example: a 200 px item at 0.1 needs 20 px, so in a 1000 px RecyclerView
                    // rect.height() must be at least 19; in a 10 px RecyclerView, 10 <= 20, so
                    // rect.height() + 1 >= 5 by integer division.
                    rect.height() + 1 >= recyclerViewHeight / 2
                else
                    rect.height() + 1 >= mayVisibleRecyclerViewHeight
            //当前view可见的宽，+1是进行四舍五入，小于可见区域宽度一半可以认为是已离开区域
            val currentVisibleWidthIsRight =
                if (recyclerViewWidth <= mayVisibleRecyclerViewWidth)
                    // Example: a 300 px wide item at 0.1 needs at least 29 px of visible width
                    // when the RecyclerView is wider than 30 px.
                    rect.width() + 1 >= recyclerViewWidth / 2
                else
                    rect.width() + 1 >= mayVisibleRecyclerViewWidth
            //竖直方向和水平方向的逻辑可见区域逻辑
            isViewVisibleLogic = if (allOrientation) {
                currentVisibleHeightIsRight && currentVisibleWidthIsRight
            } else {
                // Only the axis matching the layout orientation counts, so a vertical list ignores
                // how much of the width is shown.
                isVerticalOrientation && currentVisibleHeightIsRight || isHorizontalOrientation && currentVisibleWidthIsRight
            }
            if (isViewEntirelyVisible && isViewVisibleLogic) {
                handlers.forEach { handler ->
                    if (handler.filter(view).not()) {
                        handler.onItemViewVisible(index, true, checkLastTime)
                    }
                }
            } else {
                // Items under the threshold are reported as hidden only when needResetVisible is
                // set; otherwise they stay stored as visible and remain in each handler's list.
                if (needResetVisible) {
                    handlers.forEach { handler ->
                        if (handler.filter(view).not()) {
                            handler.onItemViewVisible(index, false, checkLastTime)
                        }
                    }
                }
            }
        }
    }

    fun addHandler(handler: ExposeHandler) {
        if (handlers.contains(handler).not()) {
            handlers.add(handler)
        }
    }

    /**
     * recyclerView is only assigned in init, so after this later handleCurrentVisibleItems calls
     * do nothing.
     */
    fun clear(){
        recyclerView?.removeOnScrollListener(this)
        recyclerView = null
        handlers.clear()
    }

    /**
     * The default checkLastTime is true, unlike the scroll callbacks and reset, which pass false.
     */
    fun handleCurrentVisibleItems(checkLastTime: Boolean = true) {
        recyclerView?.let { rv ->
            if (rv.visibility == View.VISIBLE && rv.isShown && rv.getGlobalVisibleRect(Rect())) {
                try {
                    var range = IntArray(0)
                    val layoutMgr = rv.layoutManager
                    val orientation = when (layoutMgr) {
                        is LinearLayoutManager -> {
                            //线性布局
                            range = findRangeLinear(layoutMgr)
                            layoutMgr.orientation
                        }

                        is GridLayoutManager -> {
                            //网格布局
                            range = findRangeGrid(layoutMgr)
                            layoutMgr.orientation
                        }

                        is StaggeredGridLayoutManager -> {
                            //瀑布流布局
                            range = findRangeStaggeredGrid(layoutMgr)
                            layoutMgr.orientation
                        }

                        else -> {
                            // This return leaves handleCurrentVisibleItems itself, so unknown
                            // layout managers get no handler callbacks.
                            return
                        }
                    }
                    if (range.size < 2) return
                    // A reversed range skips the per-item loop, but the handlers below are still
                    // notified.
                    if (range[0] <= range[1]) {
                        for (index in range[0]..range[1]) {
                            // A null view, where a position has no laid-out view, is ignored by
                            // setCallbackForLogicVisibleView.
                            setCallbackForLogicVisibleView(
                                layoutMgr?.findViewByPosition(index),
                                index,
                                orientation,
                                checkLastTime
                            )
                        }
                    }
                    // This runs after every position in the range is reported, so each handler
                    // sees this pass's complete list.
                    handlers.forEach {
                        it.itemsExposeAfterScroll()
                    }
                } catch (e: Exception) {
                    //为防止不可控（或者使用场景并未按介绍的来）引起错误，try&catch异常
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Handlers get the new state before visibility is rechecked.
        handlers.forEach {
            it.onScrollStateChange(newState)
        }
        // All three standard scroll states are listed, so every state change triggers a recheck.
        when (newState) {
            //空闲状态
            RecyclerView.SCROLL_STATE_IDLE,
            //拖拽状态
            RecyclerView.SCROLL_STATE_DRAGGING,
            //惯性滚动状态
            RecyclerView.SCROLL_STATE_SETTLING
                -> {
                handleCurrentVisibleItems(false)
            }
        }
    }

    /**
     * This fires for every scroll delta, so visibility is rechecked continuously while moving.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        //拖动过程中不断对可见项进行逻辑辨别和回调
        handleCurrentVisibleItems(false)
    }

    /**
     * Restores handler lists after cleanExposeList without waiting for a scroll; the flag decides
     * whether handlers are also told a pass ended.
     */
    fun rebuildExposeListFromStateMap(isCallItemsExposeAfterScroll: Boolean) {
        handlers.forEach {
            it.collectCurrentExposeStateToList()
            if (isCallItemsExposeAfterScroll) {
                it.itemsExposeAfterScroll()
            }
        }
    }

    /**
     * Clears every handler's list and stored state, then by default recounts the items now on
     * screen.
     */
    fun reset(reCheckItemVisible: Boolean = true) {
        handlers.forEach {
            it.reset()
        }
        if (reCheckItemVisible) {
            handleCurrentVisibleItems(false)
        }
    }
}
