package com.soltedor.fenvozo.billing

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.VerifyOrderEntity

/**
 * Asks the server for the verification result of one payment order, sent under the "order_id" key.
 */
suspend fun requestPaymentResult(payOrderNo: String): ResponseResult<VerifyOrderEntity?> {
    val params = mapOf("order_id" to payOrderNo)
    return RetrofitClient.service.getPaymentResult(params)
}
