package com.soltedor.fenvozo.ui.discover.state

import com.fenvozo.networklibrary.entity.TrailerDetailEntity

/**
 * Closed set of trailer detail states; unlike the discover states, HandleError here carries no
 * method name, so all errors look alike to the receiver.
 */
sealed class TrailerDetailViewState {
    object DefaultState : TrailerDetailViewState()
    object LoadingState : TrailerDetailViewState()
    object RefreshState : TrailerDetailViewState()
    object LoadMoreState : TrailerDetailViewState()
    object EventTrackSuccess : TrailerDetailViewState()
    /**
     * Carries no data, so the receiver learns only that the appointment call succeeded.
     */
    object SeriesAppointSuccess : TrailerDetailViewState()
    data class GetSeriesPreviewInfoSuccess(
        val data: TrailerDetailEntity,
    ) : TrailerDetailViewState()

    data class HandleError(
        val errorCode: Int,
        val errorMsg: String
    ) : TrailerDetailViewState()
}
