/*
 * Queries the result of a third-party payment order and reports it through the bloc. Without a
 * network it stops at once and shows a failure. Otherwise the request runs on the IO dispatcher
 * and the result goes to the bloc on Main. Any throwable dismisses loading and shows its message
 * as a failure view.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.util.ThirdPayUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 第三方支付结果查询任务（IO 线程网络请求，Main 线程回写 UI 状态）
 */
class ThirdPartPaymentResultTask(
    private val payOrderNo: String,
    private val bloc: RechargeBloc
) {
    suspend fun execute() {
        try {
            //无网络就不请求了
            if (!NetworkMonitor.hasNet) {
                ThirdPayUtils.log("校验失败：code{${-2}},errorMsg{${"net work failed to connect"}}")
                val state = bloc.dismissLoading()
                bloc.showByCustomView("net work failed to connect", false)
                ThirdPayUtils.log("UI PayFailed LoadingState：$state")
                return
            }
            val paymentResult = withContext(Dispatchers.IO) {
                requestPaymentResult(payOrderNo)
            }
            // Bloc state and views are touched only on the Main dispatcher.
            withContext(Dispatchers.Main) {
                bloc.handlePaymentResult(paymentResult)
            }
        } catch (exception: Throwable) {
            withContext(Dispatchers.Main) {
                // Only Exception subtypes go to fetchCode, so other throwables log code -999, and
                // a null message is shown as empty text.
                val code = (exception as? Exception)?.let { BaseConstant.fetchCode(it) } ?: -999
                val errorMsg = exception.message ?: ""
                ThirdPayUtils.log("校验失败：code{${code}},errorMsg{${errorMsg}}")
                val state = bloc.dismissLoading()
                bloc.showByCustomView(errorMsg, false)
                ThirdPayUtils.log("UI PayFailed LoadingState：$state")
            }
        }
    }
}
