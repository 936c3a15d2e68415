package com.soltedor.fenvozo.ui.mine.state

import com.soltedor.network.entity.LikeListEntity

/**
 * FavoriteVM builds these through the companion (Idle, ListSuccess, ListError, LikeChanged,
 * LikeError).
 */
sealed class FavoriteViewState {
    object Loading : FavoriteViewState()

    data class Content(val data: LikeListEntity) : FavoriteViewState()

    data class Error(val message: String) : FavoriteViewState()

    data class ItemDeleted(val seriesId: Int, val sectionId: Int) : FavoriteViewState()

    data class ShowMessage(val message: String) : FavoriteViewState()

    companion object {
        val Idle: FavoriteViewState get() = Loading

        fun ListSuccess(data: LikeListEntity): FavoriteViewState = Content(data)

        fun ListError(errorCode: Int, errorMsg: String): FavoriteViewState = Error(errorMsg)

        /** Only a removed like takes the row away; a new like changes nothing on this list. */
        fun LikeChanged(seriesId: Int, sectionId: Int, delete: Int): FavoriteViewState =
            if (delete == 1) ItemDeleted(seriesId, sectionId) else Loading

        fun LikeError(errorCode: Int, errorMsg: String): FavoriteViewState = ShowMessage(errorMsg)
    }
}
