/*
 * Publishes a product list response to UgcVM: the data when code is 0 and data is present, null
 * otherwise.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.network.entity.ProductListEntity

/**
 * 处理获取商品列表请求结果
 */
fun handleProductListResult(
    vm: UgcVM,
    model: BaseViewModel,
    result: ResponseResult<ProductListEntity>
) {
    if (result.code == 0 && result.data != null) {
        vm._state.value = UgcState.GetProductListResult(result.data)
    } else {
        // Error codes go to the base view model before the empty state is set.
        model.handleNormalErrorCode(result.code, result.msg)
        vm._state.value = UgcState.GetProductListResult(null)
    }
}
