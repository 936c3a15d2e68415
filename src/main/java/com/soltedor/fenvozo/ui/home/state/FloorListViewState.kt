/*
 * Lists the states the floor list moves through: default, loaded floor data flagged as first page
 * or load-more, event tracking done, or an error. The error state carries a code, a message and an
 * optional method name.
 */
package com.soltedor.fenvozo.ui.home.state

import com.soltedor.network.entity.FloorListEntity

sealed class FloorListViewState {
    object DefaultState : FloorListViewState()
    data class GetIndexFloorDataListSuccess(
        val data: FloorListEntity,
        val isLoadMore: Boolean
    ) : FloorListViewState()

    object EventTrackSuccess : FloorListViewState()

    data class HandleError(
        val errorCode: Int,
        val errorMsg: String,
        val methodName: String = ""
    ) : FloorListViewState()

}
