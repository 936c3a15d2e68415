/*
 * Handles a classify response. Code 0 with non-null data publishes GetClassifyBannerSuccess.
 * Otherwise the base view model handles the code first, and then HandleError is posted with the
 * getClassifyBanner tag.
 */
package com.soltedor.fenvozo.ui.home.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.ui.home.state.HomeViewState
import com.soltedor.network.entity.ClassifyEntity

/**
 * Success handler for classify request.
 */
internal fun classifySuccessHandler(
    result: ResponseResult<ClassifyEntity>,
    baseViewModel: BaseViewModel,
    viewModel: HomeVM,
) {
    if (result.code == 0 && result.data != null) {
        // The !! relies on the null check in the condition above.
        viewModel._state.value = HomeViewState.GetClassifyBannerSuccess(result.data!!)
    } else {
        baseViewModel.handleNormalErrorCode(result.code, result.msg)
        viewModel._state.value =
            HomeViewState.HandleError(result.code, result.msg, "getClassifyBanner")
    }
}
