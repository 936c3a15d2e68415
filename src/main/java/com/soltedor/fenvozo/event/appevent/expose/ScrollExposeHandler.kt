/*
 * Scroll-based exposure base: only StateViewContainer views pass the filter, and after a scroll
 * any pending exposed items are reported once and then cleared.
 */
package com.soltedor.fenvozo.event.appevent.expose

import android.view.View

abstract class ScrollExposeHandler : ExposeHandler() {
    override fun filter(view: View): Boolean {
        return view is StateViewContainer
    }

    override fun itemsExposeAfterScroll() {
        if(exposeList.isNotEmpty()) {
            onItemsExpose(exposeList)
            cleanExposeList()
        }
    }

    override fun setItemViewVisible(position: Int, visible: Boolean) {
    }
}
