/*
 * Turns a delete-product response into state: code 0 with data emits DeleteSuccess, and anything
 * else goes to the view model's error handler.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.network.entity.EmptyEntity

fun UgcVM.deleteProductRunCatchingBlock2(result: ResponseResult<EmptyEntity>, viewModel: BaseViewModel) {
        if (result.code == 0 && result.data != null) {
            _state.value = UgcState.DeleteSuccess
        } else {
            viewModel.handleNormalErrorCode(result.code, result.msg)
        }
    }
