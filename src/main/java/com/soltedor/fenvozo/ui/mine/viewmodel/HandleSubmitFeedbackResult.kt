/*
 * Sets the feedback-submission state from a response. A success carries no data, only the
 * SubmitFeedbackSuccess signal.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.ui.mine.state.MineViewState
import com.soltedor.network.entity.EmptyEntity

internal fun handleSubmitFeedbackResult(
    result: ResponseResult<EmptyEntity>,
    model: BaseViewModel,
    vm: MineVM,
) {
    // Even with code 0, a null body is treated as an error and reported with code 0.
    if (result.code == 0 && result.data != null) {
        vm._mineState.value = MineViewState.SubmitFeedbackSuccess
    } else {
        model.handleNormalErrorCode(result.code, result.msg)
        vm._mineState.value = MineViewState.HandleError(result.code, result.msg)
    }
}
