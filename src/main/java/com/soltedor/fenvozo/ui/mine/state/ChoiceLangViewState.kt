/*
 * Sealed, so an exhaustive when over these view states needs no else branch.
 */
package com.soltedor.fenvozo.ui.mine.state

sealed class ChoiceLangViewState {

    object DefaultState : ChoiceLangViewState()

    object LoadingState : ChoiceLangViewState()

    object SwitchLangSuccess : ChoiceLangViewState()

    /**
     * Only variant carrying data; equal code and message make equal instances.
     */
    data class HandleError(val errorCode: Int, val errorMsg: String) : ChoiceLangViewState()

    object RefreshState : ChoiceLangViewState()

    object LoadMoreState : ChoiceLangViewState()
}
