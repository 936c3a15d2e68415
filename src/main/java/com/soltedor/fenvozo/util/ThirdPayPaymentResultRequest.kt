/*
 * Queries the payment result for one order through RetrofitClient.service, sending payOrderNo
 * under the key order_id.
 */
package com.soltedor.fenvozo.util

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.VerifyOrderEntity

class ThirdPayPaymentResultRequest(private val payOrderNo: String) {
    suspend operator fun invoke(): ResponseResult<VerifyOrderEntity> {
        val params = mapOf("order_id" to payOrderNo)
        return RetrofitClient.service.getPaymentResult(params)
    }
}
