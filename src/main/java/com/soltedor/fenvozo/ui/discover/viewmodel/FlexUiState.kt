/*
 * Sealed result states for DiscoverFragment. The three error types carry the same code and message
 * and differ only by type, so a when over the state can tell which request failed.
 */
package com.soltedor.fenvozo.ui.discover.viewmodel

import com.soltedor.network.entity.DiscoverListEntity
import com.soltedor.network.entity.SignListEntity

/**
 * States of the older discover tab (DiscoverFragment).
 */
sealed class FlexUiState {
    object LoadingUiState : FlexUiState()
    data class DataError(val errorCode: Int, val errorMsg: String) : FlexUiState()
    data class DiscoverDataError(val errorCode: Int, val errorMsg: String) : FlexUiState()
    data class SignError(val errorCode: Int, val errorMsg: String) : FlexUiState()
    data class DiscoverDataSuccess(val model: DiscoverListEntity) : FlexUiState()
    data class SignSuccess(val model: SignListEntity) : FlexUiState()
}
