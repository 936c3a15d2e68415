/*
 * Closed set of view states for loading history: a default state, a loaded HistoryListEntity, or
 * an error code with its message.
 */
package com.soltedor.fenvozo.ui.watching.state

import com.soltedor.network.entity.HistoryListEntity

sealed class HistoryViewState {

    object DefaultState : HistoryViewState()
    data class GetRecentlyListSuccess(val data: HistoryListEntity) : HistoryViewState()
    data class GetRecentlyListError(val errorCode: Int, val errorMsg: String) : HistoryViewState()

}
