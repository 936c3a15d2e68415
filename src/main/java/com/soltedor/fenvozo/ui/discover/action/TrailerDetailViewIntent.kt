package com.soltedor.fenvozo.ui.discover.action

/**
 * Closed set of requests the trailer detail screen sends; exhaustive when needs no else.
 */
sealed class TrailerDetailViewIntent {

    data class GetSeriesPreviewInfo(val previewId: Int) : TrailerDetailViewIntent()

    data class SeriesAppoint(val preview_id: Int) : TrailerDetailViewIntent()

    /**
     * itemId defaults to empty when unused.
     */
    data class EventTrack(
        val eventId: String,
        val eventKey: String,
        val timestamp: String,
        val itemId: String = ""
    ) : TrailerDetailViewIntent()
}
