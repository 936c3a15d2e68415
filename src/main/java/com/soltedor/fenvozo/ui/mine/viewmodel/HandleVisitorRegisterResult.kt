/*
 * Maps a visitor-registration response to mine state: code 0 with data gives success, and anything
 * else goes through the view model's shared error-code handling before an error state is set.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.ui.mine.state.MineViewState
import com.soltedor.network.entity.RegisterEntity

internal suspend fun MineVM.handleVisitorRegisterResult(
    result: ResponseResult<RegisterEntity>,
    vm: BaseViewModel,
) {
    // Code 0 with null data also takes the error branch.
    if (result.code == 0 && result.data != null) {
        _mineState.value = MineViewState.VisitorRegisterSuccess(result.data!!)
    } else {
        vm.handleNormalErrorCode(result.code, result.msg)
        _mineState.value = MineViewState.VisitorRegisterError(result.code, result.msg)
    }
}
