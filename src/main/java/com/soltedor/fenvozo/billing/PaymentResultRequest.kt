/*
 * Fetches the verification result for one order by sending its number as order_id to
 * getPaymentResult. The class and the top-level function build the same single-entry map.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.VerifyOrderEntity

class PaymentResultRequest(
    private val payOrderNo: String
) {
    suspend operator fun invoke(): ResponseResult<VerifyOrderEntity> =
        RetrofitClient.service.getPaymentResult(
            mapOf(
                "order_id" to payOrderNo
            )
        )
}

suspend fun requestPaymentResult(payOrderNo: String): ResponseResult<VerifyOrderEntity> {
    val params = mapOf("order_id" to payOrderNo)
    return RetrofitClient.service.getPaymentResult(params)
}
