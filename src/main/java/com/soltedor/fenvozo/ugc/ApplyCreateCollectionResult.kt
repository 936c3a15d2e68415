/*
 * Publishes a create-collection response as UgcState.CreateResult: success carries the new id, or
 * 0 when data has no id, and failure reports the code through the view model and carries id 0 with
 * "code - msg".
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.network.entity.CreateResultEntity

internal fun UgcVM.applyCreateCollectionResult(
    model: BaseViewModel,
    result: ResponseResult<CreateResultEntity>,
) {
    if (result.code == 0 && result.data != null) {
        _state.value = UgcState.CreateResult(result.data?.id ?: 0)
    } else {
        model.handleNormalErrorCode(result.code, result.msg)
        _state.value = UgcState.CreateResult(0, "${result.code} - ${result.msg}")
    }
}
