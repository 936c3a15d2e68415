package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.network.entity.EmptyEntity

fun UgcVM.editCollectionRunCatchingBlock2(
        it: ResponseResult<EmptyEntity>,
        viewModel: BaseViewModel
    ) {if (it.code == 0 && it.data != null) {
            // An empty message marks success, and a failure carries the "code - msg" text, for
            // example "1001 - fail".
            _state.value = UgcState.EditeResult("")
        } else {
            viewModel.handleNormalErrorCode(it.code, it.msg)
            _state.value = UgcState.EditeResult(it.code.toString() + " - " + it.msg)
        }}
