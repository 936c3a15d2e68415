/*
 * Closed set of requests the trailer detail screen can send, so a when over them needs no else
 * branch; the companion builds tracking events with the trailer page menu event id.
 */
package com.soltedor.fenvozo.ui.discover.action

import com.soltedor.fenvozo.util.TrackUtil

sealed class TrailerDetailViewIntent {

    data class GetTrailerDetailInfo(val previewId: Int) : TrailerDetailViewIntent()

    /**
     * Uses the same previewId as GetTrailerDetailInfo to name the trailer being appointed.
     */
    data class Appoint(val previewId: Int) : TrailerDetailViewIntent()

    data class Track(
        val eventId: String,
        val eventKey: String,
        val timestamp: String,
        val itemId: String = ""
    ) : TrailerDetailViewIntent()

    companion object {
        /**
         * Tracking from the trailer page itself, which sends only the action and the series.
         */
        fun TrackEvent(eventKey: String, timestamp: String, itemId: String) =
            Track(TrackUtil.EVENT_ID_TRAILER_PAGE_MENU, eventKey, timestamp, itemId)
    }
}
