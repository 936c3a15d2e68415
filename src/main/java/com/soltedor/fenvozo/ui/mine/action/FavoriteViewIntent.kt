package com.soltedor.fenvozo.ui.mine.action

/**
 * Actions the favorites screen sends to its view model.
 */
sealed class FavoriteViewIntent {
    data class GetLikeList(val pageNo: Int) : FavoriteViewIntent()
    /**
     * isDelete is an Int flag, not a Boolean.
     */
    data class ChangeSeriesFollow(val seriesId: Int, val sectionId: Int, val isDelete: Int) : FavoriteViewIntent()
}
