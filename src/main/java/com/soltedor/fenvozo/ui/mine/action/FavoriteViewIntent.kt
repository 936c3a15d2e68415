package com.soltedor.fenvozo.ui.mine.action

/**
 * The favorites screen builds these through the companion (LoadPage, Unsubscribe).
 */
sealed class FavoriteViewIntent {
    data class LoadLikes(val pageNo: Int) : FavoriteViewIntent()
    data class ChangeLike(val seriesId: Int, val sectionId: Int, val delete: Int) : FavoriteViewIntent()

    companion object {
        fun LoadPage(pageIndex: Int) = LoadLikes(pageIndex)

        fun Unsubscribe(seriesId: Int, sectionId: Int, delete: Int) = ChangeLike(seriesId, sectionId, delete)
    }
}
