/*
 * Turns a collection-candidates response into UI state: success carries the product list, while
 * any other outcome runs shared error handling and emits a null result.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.ProductListEntity

internal suspend fun UgcVM.collectionCandidatesResult(result: ResponseResult<ProductListEntity>) {
    if (result.code == 0 && null != result.data) {
        _state.value = UgcState.CollectionCandidatesResult(result.data)
    } else {
        handleNormalErrorCode(result.code, result.msg)
        _state.value = UgcState.CollectionCandidatesResult(null)
    }
}
