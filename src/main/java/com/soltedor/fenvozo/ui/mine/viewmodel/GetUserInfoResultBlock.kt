/*
 * Reads a user info ResponseResult and sets GetUserInfoSuccess or HandleError on the view model
 * state, first passing failures to the base model's shared handling.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.ui.mine.state.NewVipViewState
import com.soltedor.network.entity.UserInfo

internal class GetUserInfoResultBlock(
    private val result: ResponseResult<UserInfo>,
    private val model: BaseViewModel,
    private val vm: NewVipVM
) {
    fun run() {
        when {
            // Success needs both code 0 and non-null data. For example, code 0 with null data
            // falls to the error branch and reports code 0.
            result.code == 0 && result.data != null -> {
                vm._state.value = NewVipViewState.GetUserInfoSuccess(result.data!!)
            }

            else -> {
                // The base model sees the code first, then the state still reports it, so the
                // screen learns of every failed response.
                model.handleNormalErrorCode(result.code, result.msg)
                vm._state.value = NewVipViewState.HandleError(result.code, result.msg)
            }
        }
    }
}
