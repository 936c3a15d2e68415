/*
 * Records search-screen analytics events. Each method builds an AppReportParameter through
 * getEventParameter with scene "search" and a fixed event id, then passes it to insertEvent from
 * BaseAppEvent. None of these methods keeps state or gates repeated calls, so every call records
 * one event. searchPageShow is the only one that passes true as insertEvent's second argument.
 */
package com.soltedor.fenvozo.event.appevent

import com.soltedor.fenvozo.room.entity.AppReportParameter

object SearchEvent : BaseAppEvent() {

    /**
     * Starts from createBaseParameter and overwrites seven fields. Any argument left out is sent
     * as an empty string.
     */
    private fun getEventParameter(
        event_id: String = "",
        scene: String = "",
        value1: String = "",
        value2: String = "",
        value3: String = "",
        from: String = "",
        from_id: String = ""
    ): AppReportParameter {
        return AppReportParameter.createBaseParameter().apply {
            this.event_id = event_id
            this.scene = scene
            this.value1 = value1
            this.value2 = value2
            this.value3 = value3
            this.from = from
            this.from_id = from_id
        }
    }

    /**
     * 搜索短剧页展示
     */
    fun searchDramaPageShow(contentId: String, from: String) {
        insertEvent(
            getEventParameter(
                event_id = "10059",
                scene = "search",
                value1 = contentId,
                from = from
            )
        )
    }

    /**
     * 热门短剧页面点击
     */
    fun searchHotDramaPageClick(clickTarget: String, clickTargetType: String, from: String) {
        // Hot-drama and hot-word clicks leave value1 empty and differ only in event id, so the
        // target string alone identifies the clicked item.
        insertEvent(
            getEventParameter(
                event_id = "10118",
                scene = "search",
                value2 = clickTarget,
                value3 = clickTargetType,
                from = from
            )
        )
    }

    /**
     * 热搜词页面点击
     */
    fun searchHotWordPageClick(clickTarget: String, clickTargetType: String, from: String) {
        insertEvent(
            getEventParameter(
                event_id = "10117",
                scene = "search",
                value2 = clickTarget,
                value3 = clickTargetType,
                from = from
            )
        )
    }

    /**
     * 搜索页面展示
     */
    fun searchPageShow(from: String) {
        // Sends only the source, and passes true to insertEvent, unlike the other search events.
        insertEvent(
            getEventParameter(
                event_id = "10058",
                scene = "search",
                from = from
            ),
            true
        )
    }

    /**
     * 搜索结果页面点击
     */
    fun searchResultPageClick(contentId: String, clickTarget: String, clickTargetType: String, from: String, fromId: String) {
        // The only search event that fills from_id. The clicked content goes in value1, and the
        // target and its type go in value2 and value3.
        insertEvent(
            getEventParameter(
                event_id = "10119",
                scene = "search",
                value1 = contentId,
                value2 = clickTarget,
                value3 = clickTargetType,
                from = from,
                from_id = fromId
            )
        )
    }
}
