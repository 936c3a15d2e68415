/*
 * States handled by the series recommend fragment. GetRecommendListSuccess carries the list and
 * HandleError an error code and message, while the rest carry nothing.
 */
package com.soltedor.fenvozo.ui.player.state

import com.soltedor.network.entity.RecommendList

sealed class SeriesRecommendState {
    object DefaultState : SeriesRecommendState()
    object LoadingState : SeriesRecommendState()
    object RefreshState : SeriesRecommendState()
    object LoadMoreState : SeriesRecommendState()
    object EventTrackSuccess : SeriesRecommendState()
    data class GetRecommendListSuccess(val data: RecommendList) : SeriesRecommendState()
    data class HandleError(val errorCode: Int, val errorMsg: String) : SeriesRecommendState()
}
