/*
 * Sends the order number as the order_id field to the payment result endpoint and returns its
 * typed response.
 */
package com.soltedor.fenvozo.util

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.VerifyOrderEntity

suspend fun paymentResultRequest(payOrderNo: String): ResponseResult<VerifyOrderEntity> {
    val data = mapOf(
        Pair("order_id", payOrderNo)
    )
    return RetrofitClient.service.getPaymentResult(data)
}
