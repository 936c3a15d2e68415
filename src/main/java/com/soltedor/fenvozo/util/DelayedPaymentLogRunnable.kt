/*
 * A Runnable that only logs the given delay in milliseconds.
 */
package com.soltedor.fenvozo.util

class DelayedPaymentLogRunnable(private val delayed: Long, private val msg: String) :
    Runnable {
    override fun run() {
        ThirdPayUtils.log("$delayed/ms延迟回到UI界面")
    }
}
