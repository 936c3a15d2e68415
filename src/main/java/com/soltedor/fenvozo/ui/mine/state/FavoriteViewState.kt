package com.soltedor.fenvozo.ui.mine.state

import com.fenvozo.networklibrary.entity.LikeListEntity

/**
 * Sealed, so a `when` over these states must handle every subclass; adding a state forces each
 * exhaustive `when` to be updated.
 */
sealed class FavoriteViewState {
    object DefaultState : FavoriteViewState()
    object RefreshState : FavoriteViewState()
    object LoadMoreState : FavoriteViewState()

    object LoadingState : FavoriteViewState()

    data class GetLikeListSuccess(val data: LikeListEntity) : FavoriteViewState()

    data class GetLikeListError(val errorCode: Int, val errorMsg: String) : FavoriteViewState()

    /**
     * isDelete is an Int flag rather than a Boolean, unlike the isCancelFollow flag on the follow
     * intent.
     */
    data class ChangeSeriesFollowSuccess(val seriesId: Int, val sectionId: Int, val isDelete: Int) :
        FavoriteViewState()

    data class ChangeSeriesFollowError(val errorCode: Int, val errorMsg: String) :
        FavoriteViewState()
}
