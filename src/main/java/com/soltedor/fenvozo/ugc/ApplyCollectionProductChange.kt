/*
 * Publishes the outcome of adding or removing a collection product as UgcState, where an empty
 * message with isAdd marks success.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.network.entity.EmptyEntity

internal fun UgcVM.applyCollectionProductChange(
    model: BaseViewModel,
    result: ResponseResult<EmptyEntity>,
    isAdd: Boolean,
) {
    if (result.code == 0 && result.data != null) {
        _state.value = UgcState.CollectionAddOrRemoveProductResult("", isAdd)
    } else {
        model.handleNormalErrorCode(result.code, result.msg)
        // Failure text is "code - msg", so code 401 with msg "expired" gives "401 - expired";
        // isAdd is not passed here.
        _state.value = UgcState.CollectionAddOrRemoveProductResult("${result.code} - ${result.msg}")
    }
}
