package com.soltedor.fenvozo.ui.mine.state

import com.soltedor.network.entity.UserInfo

/**
 * Sealed so a `when` over member-center states must cover every subclass; DefaultState is the
 * initial value.
 */
sealed class MemberCenterViewState {
    object DefaultState : MemberCenterViewState()
    data class GetUserInfoSuccess(val userInfo: UserInfo) : MemberCenterViewState()
    data class HandleError(val errorCode: Int, val errorMsg: String) : MemberCenterViewState()
}
