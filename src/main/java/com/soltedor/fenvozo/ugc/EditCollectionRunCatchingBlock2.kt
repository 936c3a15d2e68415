/*
 * Maps an edit-collection response to an EditeResult whose text is empty on success.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.network.entity.EmptyEntity

fun UgcVM.editCollectionRunCatchingBlock2(
        result: ResponseResult<EmptyEntity>,
        viewModel: BaseViewModel
    ) {if (result.code == 0 && result.data != null) {
            _state.value = UgcState.EditeResult("")
        } else {
            viewModel.handleNormalErrorCode(result.code, result.msg)
            // Failure text joins code and message, e.g. code 5 with msg "bad" gives "5 - bad".
            _state.value = UgcState.EditeResult(result.code.toString() + " - " + result.msg)
        }}
