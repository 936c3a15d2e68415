/*
 * Publishes a collection list response as UgcState, sending any failure to the model's error
 * handler and publishing a null result instead.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.network.entity.CollectionListEntity

internal fun applyCollectionListResult(
    result: ResponseResult<CollectionListEntity>,
    model: BaseViewModel,
    vm: UgcVM,
) {
    // A zero code with null data still counts as failure.
    if (result.code == 0 && result.data != null) {
        vm._state.value = UgcState.GetCollectionListResult(result.data)
    } else {
        model.handleNormalErrorCode(result.code, result.msg)
        vm._state.value = UgcState.GetCollectionListResult(null)
    }
}
