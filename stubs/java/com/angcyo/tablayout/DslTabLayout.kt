// Stands in for com.angcyo.tablayout.DslTabLayout (angcyo's DslTabLayout, served only from jitpack, not from
// Maven Central). A horizontal strip whose children are the tabs, each on one line: a tap selects a tab (the selected
// child gets isSelected), listeners hear the index change, and a ViewPagerDelegate keeps a pager in step. Tabs that don't
// fit scroll sideways (a drag, and the selected tab is scrolled into view).
package com.angcyo.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout

/** Pager link of a tab layout; ViewPager2Delegate is the one the app installs. */
interface ViewPagerDelegate {
    fun onGetCurrentItem(): Int
    fun onSetCurrentItem(fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean)
}

class DslTabLayoutConfig(val tabLayout: DslTabLayout) {
    /** (fromIndex, selectIndexList, reselect, fromUser); by default moves the linked pager. */
    @set:JvmName("_setOnSelectIndexChange")
    var onSelectIndexChange: (fromIndex: Int, selectIndexList: List<Int>, reselect: Boolean, fromUser: Boolean) -> Unit =
        { fromIndex, selectIndexList, reselect, fromUser ->
            val delegate = tabLayout._viewPagerDelegate
            if (delegate != null) delegate.onSetCurrentItem(fromIndex, selectIndexList.firstOrNull() ?: -1, reselect, fromUser)
        }

    fun setOnSelectIndexChange(action: (fromIndex: Int, selectIndexList: List<Int>, reselect: Boolean, fromUser: Boolean) -> Unit) {
        onSelectIndexChange = action
    }
}

/**
 * Reads none of the library's XML attributes and draws no indicator, divider or badge. A tab shows
 * that it is selected only through its own isSelected state.
 */
open class DslTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var _viewPagerDelegate: ViewPagerDelegate? = null

    val tabLayoutConfig = DslTabLayoutConfig(this)

    /** Index of the selected tab, -1 before the first selection. */
    var currentItemIndex: Int = -1
        private set

    private var lastX = 0f
    private var dragging = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    init {
        orientation = HORIZONTAL
    }

    /** Each tab is measured at its own width, so the strip may be wider than the view: it scrolls. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec)
        setMeasuredDimension(resolveSize(measuredWidth, widthMeasureSpec), measuredHeight)
    }

    private fun maxScroll(): Int =
        if (childCount == 0) 0 else maxOf(0, getChildAt(childCount - 1).right + paddingRight - width)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> { lastX = ev.x; dragging = false }
            MotionEvent.ACTION_MOVE -> if (Math.abs(ev.x - lastX) > touchSlop && maxScroll() > 0) { lastX = ev.x; dragging = true }
        }
        return dragging
    }

    /**
     * A drag moves the strip by the finger's distance, clamped to 0..maxScroll(), with no fling,
     * unlike the library's layout.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_MOVE) {
            scrollTo((scrollX + (lastX - ev.x).toInt()).coerceIn(0, maxScroll()), 0)
            lastX = ev.x
        }
        return true
    }

    private fun scrollToTab(index: Int) {
        val tab = getChildAt(index) ?: return
        val x = when {
            tab.left - paddingLeft < scrollX -> tab.left - paddingLeft
            tab.right + paddingRight > scrollX + width -> tab.right + paddingRight - width
            else -> scrollX
        }
        scrollTo(x.coerceIn(0, maxScroll()), 0)
    }

    fun configTabLayoutConfig(config: DslTabLayoutConfig.(DslTabLayoutConfig) -> Unit) {
        tabLayoutConfig.config(tabLayoutConfig)
    }

    /** action(fromIndex, toIndex, reselect, fromUser) on every selection. */
    fun observeIndexChange(action: (fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean) -> Unit) {
        tabLayoutConfig.onSelectIndexChange = { fromIndex, selectIndexList, reselect, fromUser ->
            action(fromIndex, selectIndexList.firstOrNull() ?: -1, reselect, fromUser)
        }
    }

    fun setCurrentItem(index: Int, notify: Boolean = true, fromUser: Boolean = false) {
        if (index < 0 || index >= childCount) return
        val fromIndex = currentItemIndex
        val reselect = fromIndex == index
        currentItemIndex = index
        for (i in 0 until childCount) {
            getChildAt(i).isSelected = i == index
        }
        scrollToTab(index)
        if (notify) {
            tabLayoutConfig.onSelectIndexChange(fromIndex, listOf(index), reselect, fromUser)
        }
    }

    /** Called by the pager delegate when the pager settles on a page. */
    fun onPageSelected(position: Int) {
        if (position != currentItemIndex) setCurrentItem(position, notify = true, fromUser = false)
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { setCurrentItem(indexOfChild(it), notify = true, fromUser = true) }
        child.isSelected = indexOfChild(child) == currentItemIndex
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (currentItemIndex < 0 && childCount > 0) {
            val pagerIndex = _viewPagerDelegate?.onGetCurrentItem() ?: 0
            setCurrentItem(if (pagerIndex in 0 until childCount) pagerIndex else 0, notify = true, fromUser = false)
        }
    }
}
