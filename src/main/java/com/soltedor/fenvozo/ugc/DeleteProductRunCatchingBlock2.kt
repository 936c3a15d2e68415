package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.network.entity.EmptyEntity

fun UgcVM.deleteProductRunCatchingBlock2(it1: ResponseResult<EmptyEntity>, viewModel: BaseViewModel) {
        // Success requires both code 0 and non-null data, so a code-0 response without data is
        // treated as an error.
        if (it1.code == 0 && it1.data != null) {
            _state.value = UgcState.DeleteSuccess
        } else {
            viewModel.handleNormalErrorCode(it1.code, it1.msg)
        }
    }
