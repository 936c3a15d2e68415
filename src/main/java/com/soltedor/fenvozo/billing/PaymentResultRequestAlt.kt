/*
 * Public wrapper that passes the order number to requestPaymentResult and returns its response.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.VerifyOrderEntity

suspend fun requestPaymentResultAlt(payOrderNo: String): ResponseResult<VerifyOrderEntity> =
    requestPaymentResult(payOrderNo)
