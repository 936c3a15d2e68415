/*
 * Turns a create-order response into the next subscription view state, carrying the product
 * details through with the returned order.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.network.entity.OrderEntity
import com.soltedor.fenvozo.ui.mine.state.SubscriptionViewState as SubscriptionState

internal fun createOrderBlock2(
    result: ResponseResult<OrderEntity>,
    baseVM: BaseViewModel,
    vm: SubscriptionVM,
    productId: String,
    productType: Int,
    coins: Int,
    basePlanId: String
) {
    // Success needs both code 0 and non-null data, so a code 0 response with null data ends up in
    // the error branch.
    if (result.code == 0 && result.data != null) {
        vm._state.value = SubscriptionState.OrderCreated(
            productId, productType, coins, result.data!!, basePlanId
        )
    } else {
        // Error codes go to the base view model's shared handling first, and only then is the
        // Error state published.
        baseVM.handleNormalErrorCode(result.code, result.msg)
        vm._state.value = SubscriptionState.Error(result.code, result.msg)
    }
}
