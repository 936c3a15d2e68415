/*
 * The companion functions are plain factories: Load wraps the id, Follow passes its four arguments
 * in order, and Track maps event, action and value onto eventId, eventKey and timestamp.
 */
package com.soltedor.fenvozo.ui.player.action

/**
 * Closed set of episode-panel actions, so a `when` over them can be exhaustive without an else
 * branch. The episodes dialog builds them through the companion (Load, Follow, Track).
 */
sealed class EpisodesViewAction {

    data class LoadSeriesSectionList(val seriesId: Int) : EpisodesViewAction()

    /**
     * delete is an Int flag rather than Boolean; isAuto defaults false.
     */
    data class ChangeSeriesFollow(
        val seriesId: Int,
        val delete: Int,
        val isAuto: Boolean = false,
        val followNum: Int
    ) : EpisodesViewAction()

    /**
     * pageNo defaults to 0 when the caller gives only the series.
     */
    data class UpdateSeriesSectionList(val seriesId: Int, val pageNo: Int = 0) : EpisodesViewAction()

    data class TrackEvent(
        val eventId: String,
        val eventKey: String,
        val timestamp: String
    ) : EpisodesViewAction()

    companion object {
        fun Load(seriesId: Int) = LoadSeriesSectionList(seriesId)

        fun Follow(seriesId: Int, delete: Int, isAuto: Boolean, followNum: Int) =
            ChangeSeriesFollow(seriesId, delete, isAuto, followNum)

        fun Track(event: String, action: String, value: String) = TrackEvent(event, action, value)
    }
}
