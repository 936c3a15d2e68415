/*
 * Sealed view states: singleton objects mark phases, and data classes carry a RegisterEntity or an
 * error code and message.
 */
package com.soltedor.fenvozo.ui.mine.state

import com.soltedor.network.entity.RegisterEntity

sealed class DeleteAccountViewState {
    object DefaultState : DeleteAccountViewState()

    object LoadingState : DeleteAccountViewState()

    object CloseAccountSuccess : DeleteAccountViewState()

    data class VisitorRegisterSuccess(val data: RegisterEntity) : DeleteAccountViewState()

    data class HandleError(val errorCode: Int, val errorMsg: String) : DeleteAccountViewState()

    /**
     * Kept apart from HandleError so a when can branch on close-account failures separately.
     */
    data class CloseAccountError(val errorCode: Int, val msg: String) : DeleteAccountViewState()

    object RefreshState : DeleteAccountViewState()

    object LoadMoreState : DeleteAccountViewState()
}
