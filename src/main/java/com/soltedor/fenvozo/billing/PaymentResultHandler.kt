/*
 * Turns a verification response into UI feedback, either success handling or an error message
 * through showErrorMessage.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.ApiRequest
import com.soltedor.fenvozo.util.ThirdPayUtils
import com.soltedor.network.entity.VerifyOrderEntity

internal suspend fun RechargeBloc.handlePaymentResult(
    paymentResultResponse: ResponseResult<VerifyOrderEntity>
) {
    // Success needs both code 0 and non-null data. A code-0 response with null data goes to the
    // error branch.
    if (paymentResultResponse.code == 0 && paymentResultResponse.data != null) {
        val verifyOrderBean = paymentResultResponse.data!!
        val errorMsg = paymentResultResponse.info
        ThirdPayUtils.log("校验成功：$verifyOrderBean")
        val cancelLoadingDialogLoadingState = dismissLoading()
        // Refresh the user info after a verified payment
        ApiRequest.ins.getUserInfo()
        // The success callback runs only when need_popup is 1 and a listener is set. Any other
        // value just logs.
        if (verifyOrderBean.need_popup == 1) {
            mRechargeBlocListener?.googlePaySuccess(verifyOrderBean, false)
        }
        ThirdPayUtils.log("UI PaySuccess LoadingState：$cancelLoadingDialogLoadingState need_popup：${verifyOrderBean.need_popup}")
    } else {
        // An empty msg becomes "data is null", so the user never sees a blank message. For
        // example, code 5 with msg "" shows "data is null" and logs code 5.
        val errorMsgTip =
            paymentResultResponse.msg.ifEmpty { "data is null" }
        showErrorMessage(errorMsgTip, paymentResultResponse.code)
    }
}

// Logs the failed verification, hides the loading state and shows the message.
internal fun RechargeBloc.showErrorMessage(errorMsg: String, code: Int) {
    ThirdPayUtils.log("校验失败：code{$code},errorMsg{$errorMsg}")
    // The loading state is dismissed before the message is shown, and the result of dismissing it
    // is logged.
    val cancelLoadingDialogLoadingState = dismissLoading()
    showByCustomView(errorMsg, false)
    ThirdPayUtils.log("UI PayFailed LoadingState：$cancelLoadingDialogLoadingState")
}
