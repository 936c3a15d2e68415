/*
 * Forwards home floor and banner clicks to HomeEvent. reportFloorClick and report make the same
 * call under two namings of their parameters, passing all four arguments on in order.
 */
package com.soltedor.fenvozo.event.appevent

/**
 * Click reports of the home floors and banners, with 1-based positions.
 */
object ClickEventReporter {
    fun reportFloorClick(sortKey: String, id: String, type: String, position: String) {
        HomeEvent.homeFloorDramaPageClick(sortKey, id, type, position)
    }

    fun report(material_id: String, series_id: String, element_type: String, element_id: String) {
        HomeEvent.homeFloorDramaPageClick(material_id, series_id, element_type, element_id)
    }

    fun reportClick(id: String, type: String, pageSource: String, position: String) {
        // The banner call always gets an empty string as its fifth argument.
        HomeEvent.homeBannerPageClick(id, type, pageSource, position, "")
    }
}
