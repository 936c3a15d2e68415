/*
 * Outcomes of a home floor list load: Success holds one page and whether it was a load-more, and
 * Error holds the server's code and message.
 */
package com.soltedor.fenvozo.ui.home.state

import com.soltedor.network.entity.HomeFloorListEntity

/**
 * States of the older home list page (ListDataFragment).
 */
sealed class ListUiState {
    object Unknown : ListUiState()
    object Idle : ListUiState()
    data class Error(val errorCode: Int, val errorMsg: String) : ListUiState()
    data class Success(val entity: HomeFloorListEntity, val loadMore: Boolean) : ListUiState()
}
