/*
 * Has the same variants as ChoiceLangViewState, yet the two types are unrelated, so neither's
 * objects match a branch in a when over the other.
 */
package com.soltedor.fenvozo.ui.mine.state

sealed class ChoiceLanguageViewState {

    object DefaultState : ChoiceLanguageViewState()

    object LoadingState : ChoiceLanguageViewState()

    object SwitchLangSuccess : ChoiceLanguageViewState()

    data class HandleError(val errorCode: Int, val errorMsg: String) : ChoiceLanguageViewState()

    object RefreshState : ChoiceLanguageViewState()

    object LoadMoreState : ChoiceLanguageViewState()
}
