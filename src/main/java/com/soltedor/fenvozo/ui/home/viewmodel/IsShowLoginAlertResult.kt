/*
 * Sets HomeVM state from a login-alert response, carrying the caller's two flags into the success
 * state; failures go to the base model's error handling and then HandleError.
 */
package com.soltedor.fenvozo.ui.home.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.ui.home.state.HomeViewState
import com.soltedor.network.entity.ShowLoginAlertEntity

fun handleIsShowLoginAlertResult(result: ResponseResult<ShowLoginAlertEntity>, mModel: BaseViewModel, mOwner: HomeVM, isDialogRequest: Boolean, isAfterRecharge: Boolean) {
    val data = result.data
    // Code 0 with null data is also treated as a failure.
    if (result.code == 0 && data != null) {
        val entity = data
        // Both flags are passed through unchanged, so the view can tell which request triggered
        // this result.
        mOwner._state.value = HomeViewState.IsShowLoginAlertSuccess(entity, isDialogRequest, isAfterRecharge)
    } else {
        mModel.handleNormalErrorCode(result.code, result.msg)
        mOwner._state.value = HomeViewState.HandleError(result.code, result.msg)
    }
}
