/*
 * Maps the payment record response onto the view state. The call counts as a success only when the
 * code is 0 and data is present; anything else becomes an Error state.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.EmptyEntity
import com.soltedor.fenvozo.ui.mine.state.SubscriptionViewState as SubscriptionState

/**
 * 支付记录请求结果处理.
 */
internal fun SubscriptionVM.handlePaymentRecordResult(result: ResponseResult<EmptyEntity>) {
    // A code 0 response with null data still goes to the error branch.
    if (result.code == 0 && result.data != null) {
        _state.value = SubscriptionState.PaymentRecordSuccess
    } else {
        // This runs before the Error state is published.
        handleNormalErrorCode(result.code, result.msg)
        _state.value = SubscriptionState.Error(result.code, result.msg)
    }
}
