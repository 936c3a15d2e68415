/*
 * Maps a login-alert response to the view model's state. A success carries the data, and anything
 * else is reported as an error.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.ui.mine.state.MineViewState
import com.soltedor.network.entity.ShowLoginAlertEntity

internal fun handleShowLoginAlertResult(
    result: ResponseResult<ShowLoginAlertEntity>,
    model: BaseViewModel,
    vm: MineVM,
) {
    // Code 0 with null data still counts as an error, so code 0 and the message are passed on.
    if (result.code == 0 && result.data != null) {
        vm._mineState.value = MineViewState.IsShowLoginAlertSuccess(result.data!!)
    } else {
        model.handleNormalErrorCode(result.code, result.msg)
        vm._mineState.value = MineViewState.HandleError(result.code, result.msg)
    }
}
