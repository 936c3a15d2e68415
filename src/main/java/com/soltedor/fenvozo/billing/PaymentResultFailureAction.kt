/*
 * Handles a payment verification that threw: it logs a code and message, dismisses the bloc's
 * loading state and shows the throwable's message.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.util.ThirdPayUtils

class PaymentResultFailureAction(
    private val exception: Exception?,
    private val throwable: Throwable,
    private val bloc: RechargeBloc
) {
    suspend operator fun invoke() {
        // Falls back to -999 when no Exception was passed, for example when the caught throwable
        // was an Error.
        val code = exception?.let { BaseConstant.fetchCode(it) } ?: -999
        val errorMsg = throwable.message.orEmpty()
        ThirdPayUtils.log(
            "校验失败：code{$code},errorMsg{$errorMsg}",
        )
        val loadingState = bloc.dismissLoading()
        bloc.showByCustomView(errorMsg, false)
        ThirdPayUtils.log("UI PayFailed LoadingState：$loadingState")
    }
}
