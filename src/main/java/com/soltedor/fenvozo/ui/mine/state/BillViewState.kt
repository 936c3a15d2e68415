/*
 * Bill screen states: a singleton default, an error carrying code and message, or a successfully
 * fetched UserInfo.
 */
package com.soltedor.fenvozo.ui.mine.state

import com.soltedor.network.entity.UserInfo

sealed class BillViewState {
    object DefaultState : BillViewState()
        data class HandleError(val errorCode: Int, val errorMsg: String) : BillViewState()

        data class GetUserInfoSuccess(val userInfo: UserInfo) : BillViewState()
}
