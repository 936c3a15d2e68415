/*
 * Turns an order-verification response into either a verified-order state or an error state.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.network.entity.VerifyOrderEntity
import com.soltedor.fenvozo.ui.mine.state.SubscriptionViewState as SubscriptionState

internal suspend fun SubscriptionVM.handleVerifyOrderResult(
    model: BaseViewModel,
    result: ResponseResult<VerifyOrderEntity>,
    isCheckOrder: Boolean,
) {
    // Success needs code 0 and non-null data; code 0 with null data still takes the error branch.
    if (result.code == 0 && result.data != null) {
        _state.value = SubscriptionState.OrderVerified(isCheckOrder, result.data!!)
    } else {
        // Shared error handling runs before the error state is set.
        model.handleNormalErrorCode(result.code, result.msg)
        _state.value = SubscriptionState.Error(result.code, result.msg)
    }
}
