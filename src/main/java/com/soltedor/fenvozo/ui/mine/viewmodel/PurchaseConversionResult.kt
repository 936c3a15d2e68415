/*
 * Publishes the purchase conversion outcome. On success, the returned entity goes into the state
 * together with the caller's order and product ids; otherwise an Error state carries the server
 * code and message.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.PurchaseConversionEntity
import com.soltedor.fenvozo.ui.mine.state.SubscriptionViewState as SubscriptionState

/**
 * 购买转化请求结果处理.
 */
internal fun SubscriptionVM.handlePurchaseConversionResult(
    result: ResponseResult<PurchaseConversionEntity>,
    orderId: String,
    productId: String
) {
    // Because data is checked for null here, the !! below cannot throw.
    if (result.code == 0 && result.data != null) {
        _state.value = SubscriptionState.PurchaseConversionSuccess(
            result.data!!,
            orderId,
            productId
        )
    } else {
        // This is called before the Error state is set, so it sees the same code and message.
        handleNormalErrorCode(result.code, result.msg)
        _state.value = SubscriptionState.Error(result.code, result.msg)
    }
}
