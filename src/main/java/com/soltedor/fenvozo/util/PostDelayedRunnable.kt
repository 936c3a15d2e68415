/*
 * Runnable that logs its delay in milliseconds when run, then passes msg to onFinish.
 */
package com.soltedor.fenvozo.util

class PostDelayedRunnable(
    private val delayed: Long,
    private val onFinish: (String) -> Unit,
    private val msg: String
) : Runnable {
    override fun run() {
        ThirdPayUtils.log("$delayed/ms延迟回到UI界面")
        onFinish(msg)
    }
}
