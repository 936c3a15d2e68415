/*
 * Sealed outcomes of a user-info load: a data-free default, a success carrying UserInfo, or an
 * error with a code and message.
 */
package com.soltedor.fenvozo.ui.mine.state

import com.soltedor.network.entity.UserInfo

sealed class RechargeViewState {
    object DefaultState : RechargeViewState()

    data class GetUserInfoSuccess(
        val userInfo: UserInfo
    ) : RechargeViewState()

    data class HandleError(
        val errorCode: Int,
        val errorMsg: String
    ) : RechargeViewState()
}
