/*
 * Flattens the recharge arguments into a string map and returns the ResponseResult of
 * RetrofitClient.service.createOrderH5 unchanged.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.OrderEntity

suspend fun createOrderH5Call(
    rechargeId: String,
    payment: Int?,
    isSubscription: Int,
    rechargeOriginate: Int,
    rechargeSubOriginate: Int
): ResponseResult<OrderEntity> {
    // Every value is sent as a string, so a null payment goes out as the text "null", because
    // Kotlin's toString on a null Int? yields that.
    val requestParams = mapOf(
        "recharge_id" to rechargeId,
        "payment" to payment.toString(),
        "is_subscription" to isSubscription.toString(),
        "recharge_originate" to rechargeOriginate.toString(),
        "recharge_sub_originate" to rechargeSubOriginate.toString()
    )
    return RetrofitClient.service.createOrderH5(requestParams)
}
