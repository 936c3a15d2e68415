/*
 * Sets the reply-status state from a response: GetReplyStatusSuccess with its data, or HandleError
 * otherwise.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.ui.mine.state.MineViewState
import com.soltedor.network.entity.FeedbackStatusEntity

internal fun handleReplyStatusResult(
    result: ResponseResult<FeedbackStatusEntity>,
    model: BaseViewModel,
    vm: MineVM,
) {
    if (result.code == 0 && result.data != null) {
        vm._mineState.value = MineViewState.GetReplyStatusSuccess(result.data!!)
    } else {
        // The base view model's handler runs first, and then the same code and message reach the
        // screen state.
        model.handleNormalErrorCode(result.code, result.msg)
        vm._mineState.value = MineViewState.HandleError(result.code, result.msg)
    }
}
