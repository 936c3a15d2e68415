package com.soltedor.fenvozo.ui.discover.state

import com.fenvozo.networklibrary.entity.CollectResultEntity
import com.fenvozo.networklibrary.entity.DiscoverListEntity
import com.fenvozo.networklibrary.entity.LikeResultEntity
import com.fenvozo.networklibrary.entity.ShareResultEntity
import com.fenvozo.networklibrary.entity.SignListEntity
import com.fenvozo.networklibrary.entity.VideoDetailEntity

/**
 * Closed set of states the discover screen can emit, so a `when` over it can be exhaustive and a
 * new subclass forces every such `when` to handle it.
 */
sealed class DiscoverViewState {
    object DefaultState : DiscoverViewState()
    object LoadingState : DiscoverViewState()
    object RefreshState : DiscoverViewState()
    object LoadMoreState : DiscoverViewState()
    object EventTrackSuccess : DiscoverViewState()

    /**
     * isLoadMore tells the receiver whether data extends the current list or replaces it.
     */
    data class GetDiscoverListSuccess(
        val data: DiscoverListEntity,
        val isLoadMore: Boolean
    ) : DiscoverViewState()

    /**
     * isDelete is an Int flag rather than a Boolean, so any value besides the two the caller uses
     * passes unchecked.
     */
    data class ChangeFollowSuccess(
        val data: List<CollectResultEntity>,
        val isDelete: Int
    ) : DiscoverViewState()

    data class GetSeriesShareInfoSuccess(val data: ShareResultEntity) : DiscoverViewState()
    data class GetSeriesSectionFullListV2(val data: VideoDetailEntity) : DiscoverViewState()

    /**
     * methodName defaults to empty, so errors raised without it cannot be told apart by origin.
     */
    data class HandleError(
        val errorCode: Int,
        val errorMsg: String,
        val methodName: String = ""
    ) : DiscoverViewState()

    data class SectionLikeSuccess(
        val likeResultEntity: LikeResultEntity,
        val sectionId: Int,
        val isDelete: Int
    ) : DiscoverViewState()

    data class GetSignListSuccess(
        val data: SignListEntity,
    ) : DiscoverViewState()
}
