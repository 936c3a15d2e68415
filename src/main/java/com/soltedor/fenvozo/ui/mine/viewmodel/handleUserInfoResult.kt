/*
 * Maps a user info response onto _mineState, emitting GetUserInfoSuccess or GetUserInfoError after
 * running the shared error-code handler.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.ui.mine.state.MineViewState
import com.soltedor.network.entity.UserInfo

internal fun MineVM.handleUserInfoResult(
    result: ResponseResult<UserInfo>,
    model: BaseViewModel,
    jumpType: Int
) {
    // A code of 0 alone is not enough: null data still leads to GetUserInfoError with code 0.
    if (result.code == 0 && result.data != null) {
        val info = result.data!!
        // The jumpType from the original intent travels untouched into the success state.
        _mineState.value = MineViewState.GetUserInfoSuccess(info, jumpType)
    } else {
        //异常错误码处理
        model.handleNormalErrorCode(result.code, result.msg)
        _mineState.value = MineViewState.GetUserInfoError(result.code, result.msg)
    }
}
