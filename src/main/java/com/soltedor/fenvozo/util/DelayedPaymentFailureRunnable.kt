/*
 * A Runnable that logs the delay and then reads payCode and payMsg only when it runs, so values
 * set after construction are the ones logged and passed to onFailed.
 */
package com.soltedor.fenvozo.util

import kotlin.jvm.internal.Ref

class DelayedPaymentFailureRunnable(
    private val delayed: Long,
    private val msg: String,
    private val payCode: Ref.ObjectRef<Any>,
    private val payMsg: Ref.ObjectRef<Any>,
    private val onFailed: (msg: Any) -> Unit,
) :
    Runnable {
    override fun run() {
        ThirdPayUtils.log("$delayed/ms延迟回到UI界面")

        ThirdPayUtils.log("校验失败or取消：payCode{${payCode.element}},payMsg{${payMsg.element}}")

        onFailed.invoke(payMsg.element)
    }
}
