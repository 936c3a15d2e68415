/*
 * Builds a create-order request from six recharge and payment values and returns the server's
 * wrapped order result, which createOrderBlock2 then reads.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.ApiClient
import com.soltedor.network.entity.OrderEntity

internal suspend fun createOrderBlock1(
    rechargeId: String,
    rechargeSource: Int,
    sourceId: Int,
    payment: Int,
    subscription: Int,
    rechargeOriginate: Int
): ResponseResult<OrderEntity> {
    // Every integer argument is sent as text, so a payment of 1 becomes "1"; subscription goes out
    // under the key is_subscription.
    return ApiClient.apiService().createOrder(
        mapOf(
            "recharge_id" to rechargeId,
            "recharge_source" to rechargeSource.toString(),
            "source_id" to sourceId.toString(),
            "payment" to payment.toString(),
            "is_subscription" to subscription.toString(),
            "recharge_originate" to rechargeOriginate.toString()
        )
    )

}
