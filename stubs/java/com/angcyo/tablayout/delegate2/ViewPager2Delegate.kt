// Stands in for com.angcyo.tablayout.delegate2.ViewPager2Delegate (angcyo's DslTabLayout, jitpack only, not
// on Maven Central): links a ViewPager2 and a DslTabLayout both ways.
package com.angcyo.tablayout.delegate2

import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.ViewPagerDelegate
import kotlin.math.abs

open class ViewPager2Delegate(
    val viewPager: ViewPager2,
    val dslTabLayout: DslTabLayout?,
    val forceSmoothScroll: Boolean? = null
) : ViewPager2.OnPageChangeCallback(), ViewPagerDelegate {

    init {
        viewPager.registerOnPageChangeCallback(this)
        dslTabLayout?._viewPagerDelegate = this
    }

    override fun onGetCurrentItem(): Int = viewPager.currentItem

    override fun onSetCurrentItem(fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean) {
        if (reselect || toIndex < 0 || toIndex == viewPager.currentItem) return
        viewPager.setCurrentItem(toIndex, forceSmoothScroll ?: (abs(toIndex - fromIndex) <= 1))
    }

    /**
     * Only the settled page reaches the tab layout; the library's delegate also passes on page
     * scrolling so its indicator follows the drag.
     */
    override fun onPageSelected(position: Int) {
        dslTabLayout?.onPageSelected(position)
    }

    companion object {
        fun install(viewPager: ViewPager2, dslTabLayout: DslTabLayout?, forceSmoothScroll: Boolean? = null) {
            ViewPager2Delegate(viewPager, dslTabLayout, forceSmoothScroll)
        }
    }
}
