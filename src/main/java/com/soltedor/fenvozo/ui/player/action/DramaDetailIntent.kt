package com.soltedor.fenvozo.ui.player.action

/**
 * Sealed, so a `when` over these intents is exhaustive without an else branch. Series ids here are
 * Strings, unlike the Int ids of DetailIntents, and the defaults let callers pass only the id.
 */
sealed class DramaDetailIntent {
    /**
     * isCancelFollow is the current follow state: true removes the follow, false adds it.
     */
    data class CollectIntent(val seriesId: String, val isCancelFollow: Boolean) : DramaDetailIntent()

    /**
     * Loads the episode list of the series.
     */
    data class LoadRecommendIntent(
        val seriesId: String,
        val seriesNo: Int = 0,
        val source: Int = 2
    ) : DramaDetailIntent()

    /**
     * Loads the recommend list; defaults request the first page of twenty items with position 6.
     */
    data class LoadSeriesIntent(
        val seriesId: String,
        val pageIndex: Int = 1,
        val pageSize: Int = 20,
        val position: Int = 6
    ) : DramaDetailIntent()
}
