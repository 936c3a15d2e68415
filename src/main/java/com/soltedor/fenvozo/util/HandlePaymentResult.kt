/*
 * Verifies a paid order by its number and only logs the outcome. Without a network it logs code -2
 * and returns; otherwise it sends the request on the IO dispatcher and logs success or failure on
 * Main.
 */
package com.soltedor.fenvozo.util

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.network.entity.VerifyOrderEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *
 * Description: 处理支付结果校验
 *
 */
suspend fun handlePaymentResult(payOrderNo: String) {
    try {
        if (!NetworkMonitor.hasNet) {
            ThirdPayUtils.log("校验失败：code{${-2}},errorMsg{net work failed to connect}")
            return
        }

        val response = withContext(Dispatchers.IO) {
            paymentResultRequest(payOrderNo)
        }

        withContext(Dispatchers.Main) {
            if (response.code == 0 && response.data != null) {
                // 成功
                val data: VerifyOrderEntity = response.data!!
                ThirdPayUtils.log("校验成功：" + data)
            } else {
                val code = response.code
                val errorMsg = response.msg
                // An empty server message is logged as "data is null" instead.
                ThirdPayUtils.log(
                    "校验失败：code{${code}},errorMsg{${
                        if (errorMsg.isEmpty()) "data is null" else errorMsg
                    }}"
                )
            }
        }

    } catch (t: Throwable) {
        val e = t as? Exception
        withContext(Dispatchers.Main) {
            // Exceptions get their code from BaseConstant.fetchCode, while a Throwable that isn't
            // an Exception, such as an Error, is logged with -999.
            val code = e?.let { BaseConstant.fetchCode(it) } ?: -999
            val errorMsg = t.message ?: ""

            ThirdPayUtils.log("校验失败：code{${code}},errorMsg{${errorMsg}}")
        }
    }
}
