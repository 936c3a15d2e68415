/*
 * Builds the form map for the H5 order endpoint and returns the service result unchanged, so
 * errors reach the caller.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.OrderEntity

internal suspend fun createOrderH5Request(
    rechargeId: String,
    payment: Int?,
    isSubscription: Int,
    rechargeOriginate: Int,
    rechargeSubOriginate: Int,
): ResponseResult<OrderEntity> {
    // A null payment is sent as the string "null", because toString on a nullable Int returns
    // that.
    return RetrofitClient.service.createOrderH5(mapOf("recharge_id" to rechargeId, "payment" to payment.toString(), "is_subscription" to isSubscription.toString(), "recharge_originate" to rechargeOriginate.toString(), "recharge_sub_originate" to rechargeSubOriginate.toString()))
}
