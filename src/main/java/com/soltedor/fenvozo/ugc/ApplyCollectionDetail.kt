/*
 * Turns a collection-detail response into UgcState: success needs code 0 and non-null data, and
 * anything else reports the code through the given view model and emits a null detail.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.network.entity.CollectionEntity

internal fun UgcVM.applyCollectionDetail(result: ResponseResult<CollectionEntity>, model: BaseViewModel) {
    if (result.code == 0 && result.data != null) {
        _state.value = (UgcState.CollectionDetailResult(result.data))
    } else {
        model.handleNormalErrorCode(result.code, result.msg)
        _state.value = (UgcState.CollectionDetailResult(null))
    }
}
