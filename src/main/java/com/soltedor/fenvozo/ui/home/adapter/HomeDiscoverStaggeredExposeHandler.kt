/*
 * Logs a show event for each series of the given floor whose index the scroll-exposure base class
 * passes to onItemsExpose.
 */
package com.soltedor.fenvozo.ui.home.adapter

import com.soltedor.fenvozo.event.appevent.HomeEvent
import com.soltedor.fenvozo.event.appevent.expose.ScrollExposeHandler
import com.soltedor.network.entity.Floor

class HomeDiscoverStaggeredExposeHandler(
    private val item: Floor
) : ScrollExposeHandler() {

    override fun onItemsExpose(posList: List<Int>) {
        val floor = item
        val list = floor.series_list ?: mutableListOf()
        posList.forEach {
            // Indexes past the end of series_list are skipped, and a null list yields no events.
            if (it < list.size) {
                HomeEvent.homeDramaPageShow(
                    floorId = floor.id.toString(),
                    dramaId = list[it].series_id.toString(),
                    position = list[it].position
                )
            }
        }
    }
}
