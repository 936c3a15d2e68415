/*
 * Publishes the popup list as GetFistPagePopV2Success when the response has code 0 and non-null
 * data. Otherwise it only passes the code and message to the base view model's shared handler.
 */
package com.soltedor.fenvozo.ui.home.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.ui.home.state.HomeViewState
import com.soltedor.network.entity.HomePagePopEntity

/**
 * Success handler for first page popup request.
 */
internal fun firstPagePopSuccessHandler(
    result: ResponseResult<List<HomePagePopEntity>>,
    baseViewModel: BaseViewModel,
    viewModel: HomeVM,
) {
    if (result.code == 0 && result.data != null) {
        viewModel._state.value = HomeViewState.GetFistPagePopV2Success(result.data!!)
    } else {
        // No HandleError state is posted here, unlike the other success handlers.
        baseViewModel.handleNormalErrorCode(result.code, result.msg)
    }
}
