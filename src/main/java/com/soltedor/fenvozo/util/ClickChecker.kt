/*
 * Throttles repeated clicks and page selections using timestamps shared by every caller, and posts
 * delayed work to the main handler.
 */
package com.soltedor.fenvozo.util

object ClickChecker {
    private var lastTime = 0L
    private var lastPageSelectedTime = 0L

    // 时间间隔内连续点击，只触发第一次回调
    fun checkClick(interval:Long = 400L,onClick: () -> Unit) {
        val current = System.currentTimeMillis()
        // One timestamp serves all callers, and skipped calls don't update it. With the 400 ms
        // default, taps at 0, 300 and 450 ms fire at 0 and 450.
        if (lastTime <= 0 ||current - lastTime > interval) {
            lastTime = current
            onClick()
        }
    }

    // 时间间隔内连续ViewPagerSelected，只触发第一次回调
    fun checkPageSelected(interval:Long = 1000L,onPageSelected: () -> Unit) {
        val current = System.currentTimeMillis()
        if (lastPageSelectedTime <= 0 ||current - lastPageSelectedTime > interval) {
            lastPageSelectedTime = current
            onPageSelected()
        }
    }

    // 延时执行
    fun delayExecute(delayTime: Long = 500, exec: () -> Unit) {
        getMainHandler().postDelayed({
            exec.invoke()
        }, delayTime)
    }
}
