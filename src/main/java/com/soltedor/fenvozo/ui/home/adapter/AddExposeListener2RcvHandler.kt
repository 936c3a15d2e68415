/*
 * Turns visible positions of one floor's nested list into series page-show events, tagged with the
 * floor id, the series id and position, and the adapter's selected manga tag index.
 */
package com.soltedor.fenvozo.ui.home.adapter

import com.soltedor.fenvozo.event.appevent.HomeEvent
import com.soltedor.fenvozo.event.appevent.expose.ScrollExposeHandler
import com.soltedor.network.entity.Floor

class AddExposeListener2RcvHandler(
    private val item: Floor,
    private val adapter: NewHomeDiscoverStaggeredAdapter
) : ScrollExposeHandler() {

    override fun onItemsExpose(posList: List<Int>) {
        val list = item.series_list ?: mutableListOf()
        posList.forEach { position ->
            if (position < list.size) {
                HomeEvent.homeDramaPageShow(item.id.toString(), list[position].series_id.toString(), list[position].position, adapter.getSelectedMangaTagIndex())
            }
        }
    }
}
