package com.soltedor.fenvozo.ui.player.action

/**
 * Closed set of episode-panel actions, so a `when` over them can be exhaustive without an else
 * branch.
 */
sealed class EpisodesViewIntent {

    /**
     * isDelete is an Int flag rather than Boolean; isAuto defaults false.
     */
    data class ChangeSeriesFollow(
        val seriesId: Int,
        val isDelete: Int,
        val isAuto: Boolean = false,
        val followNum: Int
    ) : EpisodesViewIntent()

    data class UpdateSeriesSectionList(val seriesId: Int, val pageNo: Int = 0) : EpisodesViewIntent()

    data class GetAllSeriesSectionList(val seriesId: Int) : EpisodesViewIntent()

    data class EventTrack(
        val eventId: String,
        val eventKey: String,
        val timestamp: String
    ) : EpisodesViewIntent()
}
