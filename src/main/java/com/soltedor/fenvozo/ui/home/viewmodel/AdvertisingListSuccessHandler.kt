/*
 * Routes an advertising-list response. Code 0 with data publishes the list together with
 * customData. Anything else goes through the base view model's shared error-code handling and then
 * becomes a HandleError state.
 */
package com.soltedor.fenvozo.ui.home.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.ui.home.state.HomeViewState
import com.soltedor.network.entity.AdConfigInfo

/**
 * Success handler for advertising list.
 */
internal fun advertisingListSuccessHandler(
    result: ResponseResult<List<AdConfigInfo>>,
    baseViewModel: BaseViewModel,
    viewModel: HomeVM,
    customData: String,
) {
    // Code 0 with null data counts as a failure too, so it takes the error branch.
    if (result.code == 0 && result.data != null) {
        viewModel._state.value = HomeViewState.GetAdvertisingListSuccess(result.data!!, customData)
    } else {
        baseViewModel.handleNormalErrorCode(result.code, result.msg)
        viewModel._state.value = HomeViewState.HandleError(result.code, result.msg)
    }
}
