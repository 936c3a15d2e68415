/*
 * Public wrapper that forwards to the internal handlePaymentResult, so callers outside this module
 * can use it.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.VerifyOrderEntity

suspend fun RechargeBloc.handlePaymentResultAlt(
    paymentResultResponse: ResponseResult<VerifyOrderEntity>
) = handlePaymentResult(paymentResultResponse)
