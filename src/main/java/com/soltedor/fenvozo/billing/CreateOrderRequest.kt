package com.soltedor.fenvozo.billing

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.OrderEntity

/**
 * Every value is sent as a string; a null payment becomes the text "null", not an omitted field.
 */
internal suspend fun createOrderRequest(
    productType: Int,
    rechargeId: String,
    rechargeSource: Int,
    sourceId: Int,
    payment: Int?,
    rechargeScene: Int,
    paymentParams: String,
    rechargeOriginate: Int
): ResponseResult<OrderEntity> {
    // product type 2 is a subscription product
    val isSubscription = if (productType == 2) "1" else "0"
    val callParams = mapOf(
        "recharge_id" to rechargeId,
        "recharge_source" to "$rechargeSource",
        "source_id" to "$sourceId",
        "payment" to "$payment",
        "is_subscription" to isSubscription,
        "recharge_scene" to "$rechargeScene",
        "payment_params" to paymentParams,
        "recharge_originate" to "$rechargeOriginate"
    )
    // Returns the raw result; callers check code 0 and non-null data before using the order.
    return RetrofitClient.service.createOrder(callParams)
}
