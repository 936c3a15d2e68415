/*
 * Turns a failed payment-result query into a log line, then calls onFailed with the throwable's
 * message, or an empty string if it has none.
 */
package com.soltedor.fenvozo.util

import com.soltedor.base.constant.BaseConstant

/**
 * 处理支付结果查询的异常
 */
class ThirdPayVerifyErrorHandler(
    private val exception: Exception?,
    private val throwable: Throwable,
    private val onFailed: (String) -> Unit
) {
    operator fun invoke() {
        // -999 is used when the failure isn't an Exception.
        val errorCode = if (exception != null) {
            BaseConstant.fetchCode(exception)
        } else {
            -999  // 其他未知错误码
        }

        val errorMsg = throwable.message ?: ""

        ThirdPayUtils.log("校验失败：code{$errorCode},errorMsg{$errorMsg}")

        onFailed(errorMsg)
    }
}
