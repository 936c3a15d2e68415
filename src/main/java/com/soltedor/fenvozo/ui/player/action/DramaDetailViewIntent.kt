package com.soltedor.fenvozo.ui.player.action

sealed class DramaDetailViewIntent {
    /**
     * Both ids are Strings here while FavoriteViewState reports seriesId as Int, so callers
     * convert between them.
     */
    data class ChangeSeriesFollow(val seriesId: String, val isCancelFollow: Boolean) : DramaDetailViewIntent()

    data class GetSeriesSectionFullListV2(
        val seriesId: String,
        val seriesNo: Int = 0,
        val source: Int = 2
    ) : DramaDetailViewIntent()

    /**
     * Defaults request the first page of twenty items with position 6.
     */
    data class GetSeriesRecommendList(
        val seriesId: String,
        val pageIndex: Int = 1,
        val pageSize: Int = 20,
        val position: Int = 6
    ) : DramaDetailViewIntent()
}
