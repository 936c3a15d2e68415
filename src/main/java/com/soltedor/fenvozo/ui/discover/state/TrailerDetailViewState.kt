/*
 * Lists the trailer-detail screen states. Six are data-free singletons;
 * GetSeriesPreviewInfoSuccess carries the trailer entity and HandleError an error code and
 * message.
 */
package com.soltedor.fenvozo.ui.discover.state

import com.soltedor.network.entity.TrailerDetailEntity

sealed class TrailerDetailViewState {
    object Idle : TrailerDetailViewState()
    object Loading : TrailerDetailViewState()
    object RefreshState : TrailerDetailViewState()
    object LoadMoreState : TrailerDetailViewState()
    object Tracked : TrailerDetailViewState()
    object Appointed : TrailerDetailViewState()
    data class GetSeriesPreviewInfoSuccess(
        val data: TrailerDetailEntity,
    ) : TrailerDetailViewState()

    /**
     * Unlike DiscoverViewState.ErrorState, it has no method name field and only one constructor
     * order.
     */
    data class HandleError(
        val errorCode: Int,
        val errorMsg: String
    ) : TrailerDetailViewState()
}
