/*
 * Models every state a settings view can report as one case of a sealed hierarchy, so a `when`
 * over it can cover all cases without an else branch.
 */
package com.soltedor.fenvozo.ui.mine.state

import com.soltedor.network.entity.RegisterEntity

sealed class SettingViewState {
    object DefaultState : SettingViewState()

    object LoadingState : SettingViewState()

    object RefreshState : SettingViewState()

    object LoadMoreState : SettingViewState()

    object LogoutSuccess : SettingViewState()

    object CloseAccountSuccess : SettingViewState()

    /**
     * Each failure case pairs a numeric error code with a message, while VisitorRegisterSuccess is
     * the only success case that carries a payload.
     */
    data class CloseAccountError(
        val errorCode: Int,
        val msg: String
    ) : SettingViewState()

    data class LogoutError(
        val errorCode: Int,
        val msg: String
    ) : SettingViewState()

    data class VisitorRegisterError(
        val errorCode: Int,
        val msg: String
    ) : SettingViewState()

    data class VisitorRegisterSuccess(
        val data: RegisterEntity,
    ) : SettingViewState()
}
