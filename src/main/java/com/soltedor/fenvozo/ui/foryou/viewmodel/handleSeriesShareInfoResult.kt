/*
 * Publishes either ShareInfoSuccess, carrying the share data and the isAutoShow flag, or a
 * HandleError with the response code and message after the common error-code handler runs.
 */
package com.soltedor.fenvozo.ui.foryou.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.ui.foryou.state.ForYouViewState
import com.soltedor.network.entity.ShareResultEntity

fun BaseViewModel.handleSeriesShareInfoResult(
    result: ResponseResult<ShareResultEntity>,
    viewModel: ForYouVM,
    isAutoShow: Boolean
) {
    // Success needs both code 0 and non-null data; code 0 with null data takes the error branch.
    if (result.code == 0 && result.data != null) {
        viewModel._state.value = ForYouViewState.ShareInfoSuccess(result.data!!, isAutoShow)
    } else {
        handleNormalErrorCode(result.code, result.msg)
        // Unlike the list handlers, this passes no "feedRecommend" tag.
        viewModel._state.value = ForYouViewState.HandleError(result.code, result.msg)
    }
}
