/*
 * Runnable that logs a failed or cancelled payment's code and message, hides the loading state
 * through the RechargeBloc and shows the message there. The delayed value is only written into the
 * log text, and run itself does not wait.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.fenvozo.util.ThirdPayUtils
import kotlin.jvm.internal.Ref

class DelayedPaymentFailure(
    private val delayed: Long,
    private val msg: String,
    private val payCode: Ref.ObjectRef<*>,
    private val payMsg: Ref.ObjectRef<*>,
    private val recharge: RechargeBloc,
) : Runnable {

    override fun run() {
        ThirdPayUtils.log("${delayed}/ms延迟回到UI界面")
        ThirdPayUtils.log("校验失败or取消：payCode{${payCode.element}},payMsg{${payMsg.element}}")
        // This cast throws unless payMsg.element holds a non-null String.
        val showMsg = payMsg.element as String
        val cancelLoadingDialogLoadingState = recharge.dismissLoading()
        recharge.showByCustomView(showMsg, false)
        ThirdPayUtils.log("UI PayFailed LoadingState：$cancelLoadingDialogLoadingState")
    }
}
