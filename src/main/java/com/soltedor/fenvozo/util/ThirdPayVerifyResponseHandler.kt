/*
 * Routes a payment-result response. Code 0 with non-null data is a success and goes to onSuccess
 * as a VerifyOrderEntity. Any other case is logged and goes to onFailed.
 */
package com.soltedor.fenvozo.util

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.VerifyOrderEntity

/**
 * 处理支付结果查询的响应
 */
class ThirdPayVerifyResponseHandler(
    private val response: ResponseResult<*>,
    private val onSuccess: (VerifyOrderEntity) -> Unit,
    private val onFailed: (String) -> Unit
) {
    operator fun invoke() {
        if (response.code == 0 && response.data != null) {
            val data = response.data!!
            response.info

            ThirdPayUtils.log("校验成功：$data")
            onSuccess(data as VerifyOrderEntity)
        } else {
            val errorCode = response.code
            // An empty msg becomes "data is null"; for example, code 0 with null data and an empty
            // msg calls onFailed("data is null").
            val errorMsg = response.msg.ifEmpty { "data is null" }

            ThirdPayUtils.log("校验失败：code{$errorCode},errorMsg{$errorMsg}")

            onFailed(errorMsg)
        }
    }
}
