/*
 * Closed set of member-center screen states: default, Success holding UserInfo, Empty, or an error
 * with code and message.
 */
package com.soltedor.fenvozo.ui.mine.state

import com.soltedor.network.entity.UserInfo

sealed class MemberCenterViewState {
    object DefaultState : MemberCenterViewState()
    data class Success(val userInfo: UserInfo) : MemberCenterViewState()
    object Empty : MemberCenterViewState()
    data class HandleError(val errorCode: Int, val errorMsg: String) : MemberCenterViewState()

    companion object {
        /**
         * Factory returning a Success wrapping userInfo, so callers get the base type.
         */
        fun GetUserInfoSuccess(userInfo: UserInfo): MemberCenterViewState = Success(userInfo)
    }
}
