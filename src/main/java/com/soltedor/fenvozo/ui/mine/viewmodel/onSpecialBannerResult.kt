package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.ui.mine.state.TaskCenterViewState
import com.soltedor.network.entity.SpecialBannerRootEntity

/**
 * Emit the banner payload when the API returns a success envelope with data,
 * otherwise surface a [TaskCenterViewState.HandleError].
 */
internal fun TaskCenterVM.onSpecialBannerResult(
    result: ResponseResult<SpecialBannerRootEntity>,
    model: BaseViewModel,
) {
    // Success needs both code 0 and a non-null body; a code-0 envelope with no data is treated as
    // an error and goes through the error branch.
    if (result.code == 0 && result.data != null) {
        _state.value = TaskCenterViewState.GetSpecialBannerSuccess(result.data!!)
    } else {
        // The shared base handler sees the code first, then the screen gets its own error state
        // with the same code and message.
        model.handleNormalErrorCode(result.code, result.msg)
        _state.value = TaskCenterViewState.HandleError(result.code, result.msg)
    }
}
