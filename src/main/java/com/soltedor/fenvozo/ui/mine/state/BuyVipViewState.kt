/*
 * Buy-VIP screen states, the same set as the bill states: a singleton default, an error with code
 * and message, or fetched UserInfo.
 */
package com.soltedor.fenvozo.ui.mine.state

import com.soltedor.network.entity.UserInfo

sealed class BuyVipViewState {
    object DefaultState : BuyVipViewState()
    data class HandleError(val errorCode: Int, val errorMsg: String) : BuyVipViewState()

    data class GetUserInfoSuccess(val userInfo: UserInfo) : BuyVipViewState()
}
