/*
 * Defines a closed set of discover-screen states. Idle, Loading and Done are data-free singletons,
 * while each data class carries one network entity result or, in ErrorState, an error code and
 * message. Because the class is sealed, a when over it can cover every case without an else
 * branch.
 */
package com.soltedor.fenvozo.ui.discover.state

import com.soltedor.network.entity.CollectResultEntity
import com.soltedor.network.entity.DiscoverListEntity
import com.soltedor.network.entity.LikeResultEntity
import com.soltedor.network.entity.ShareResultEntity
import com.soltedor.network.entity.SignListEntity
import com.soltedor.network.entity.VideoDetailEntity

sealed class DiscoverViewState {
    object Idle : DiscoverViewState()
    object Loading : DiscoverViewState()

    /**
     * A tracking request finished.
     */
    object Done : DiscoverViewState()

    data class DiscoverListLoaded(
        val data: DiscoverListEntity,
        val isLoadMore: Boolean
    ) : DiscoverViewState()

    data class FollowChanged(
        val data: List<CollectResultEntity>,
        val isDelete: Int
    ) : DiscoverViewState()

    data class ShareInfoLoaded(val data: ShareResultEntity) : DiscoverViewState()
    data class SeriesDetailLoaded(val data: VideoDetailEntity) : DiscoverViewState()

    data class ErrorState(
        val errorCode: Int,
        val errorMsg: String,
        val methodName: String = ""
    ) : DiscoverViewState() {
        /**
         * Secondary constructor that takes the message before the code. It forwards both to the
         * primary constructor in swapped order, so methodName keeps its default.
         */
        constructor(errorMsg: String, errorCode: Int) : this(errorCode, errorMsg)
    }

    /**
     * Pairs the like result with the id of the section it belongs to and the isDelete value as
     * passed in.
     */
    data class SectionLikeChanged(
        val likeResultEntity: LikeResultEntity,
        val sectionId: Int,
        val isDelete: Int
    ) : DiscoverViewState()

    data class SignListLoaded(
        val data: SignListEntity,
    ) : DiscoverViewState()
}
