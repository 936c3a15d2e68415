/*
 * Asks the server for a third-party payment's outcome and routes the response to the success or
 * failure action. When offline it logs code -2, dismisses loading and shows a message without
 * sending a request. Otherwise PaymentResultRequest runs on IO and PaymentResultSuccessAction runs
 * on Main.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.util.ThirdPayUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ThirdPartPaymentResultAction(
    private val payOrderNo: String,
    private val bloc: RechargeBloc
) {
    suspend operator fun invoke() {
        try {
            if (!NetworkMonitor.hasNet) {
                val errorCode = -2
                val errorMsg = "net work failed to connect"
                ThirdPayUtils.log(
                    "校验失败：code{$errorCode},errorMsg{$errorMsg}",
                )
                val loadingState = bloc.dismissLoading()
                bloc.showByCustomView(errorMsg, false)
                ThirdPayUtils.log("UI PayFailed LoadingState：$loadingState")
                return
            }

            val paymentResult = withContext(Dispatchers.IO) {
                PaymentResultRequest(payOrderNo).invoke()
            }
            withContext(Dispatchers.Main) {
                PaymentResultSuccessAction(paymentResult, bloc).invoke()
            }
        } catch (e: Throwable) {
            // Any Throwable, including one from the success action, ends in
            // PaymentResultFailureAction on Main. A non-Exception throwable passes a null
            // exception there and gets code -999.
            val exception = e as? Exception
            withContext(Dispatchers.Main) {
                PaymentResultFailureAction(exception, e, bloc).invoke()
            }
        }

    }
}
