/*
 * Turns a product-detail response into state, publishing the data only when code is 0 and data
 * exists; otherwise handleNormalErrorCode gets the code and null is published.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.network.entity.ProductEntity

internal fun productDetailStateUpdate(vm: UgcVM, base: BaseViewModel, it: ResponseResult<ProductEntity>) {
    if (it.code == 0 && it.data != null) {
        vm._state.value = UgcState.ProductDetailResult(it.data)
    } else {
        base.handleNormalErrorCode(it.code, it.msg)
        vm._state.value = UgcState.ProductDetailResult(null)
    }
}
