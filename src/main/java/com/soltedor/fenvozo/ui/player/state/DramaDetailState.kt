package com.soltedor.fenvozo.ui.player.state

import com.fenvozo.networklibrary.entity.CollectResultEntity
import com.fenvozo.networklibrary.entity.RecommendList
import com.fenvozo.networklibrary.entity.VideoDetailEntity

sealed class DramaDetailState {
    object DefaultState: DramaDetailState()
    data class GetSeriesSectionFullListV2Success(
        val data: VideoDetailEntity
    ): DramaDetailState()
    /**
     * isCancelFollow tells whether the follow was removed rather than added.
     */
    data class ChangeSeriesFollowSuccess(
        val data: List<CollectResultEntity>,
        val isCancelFollow: Boolean
    ): DramaDetailState()
    data class GetRecommendListSuccess(
        val data: RecommendList
    ): DramaDetailState()
    /**
     * methodName is optional, so an error can be built from just a code and a message.
     */
    data class HandleError(
        val errorCode: Int,
        val errorMsg: String,
        val methodName: String = ""
    ): DramaDetailState()
}
