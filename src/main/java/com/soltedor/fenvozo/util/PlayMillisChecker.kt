/*
 * Throttles repeated UI actions and turns player positions into one callback per new whole second,
 * with all state held in this shared singleton. Feed progress and player progress keep separate
 * last-second records, so neither suppresses the other.
 */
package com.soltedor.fenvozo.util

object PlayMillisChecker {

    /**
     * Starting at -1 lets a first position in second 0 still fire the callback.
     */
    private var lastPlaySecond: Long = -1L
    private var lastFeedSecond: Long = -1L
    var mPlayActionMillis = 0L
    var mLastDialogMillis = 0L
    /**
     * A zero stored time means nothing has run yet, so the first call always passes; calls inside
     * the 1000 ms window are dropped, not queued.
     */
    fun callbackActon(onInvoke: () -> Unit) {
        val currentMillis = System.currentTimeMillis()
        if (mPlayActionMillis <=0L || currentMillis - mPlayActionMillis >= 1000 ) {
            mPlayActionMillis = currentMillis
            onInvoke()
        }
    }

    fun callbackDialog(onShow: () -> Unit) {
        val currentMillis = System.currentTimeMillis()
        if (mLastDialogMillis <=0L || currentMillis - mLastDialogMillis >= 400 ) {
            mLastDialogMillis = currentMillis
            onShow()
        }
    }


    fun onFeedVideoProgress(currentPositionMs: Long,onSecond: (Int) -> Unit) {
        val currentFeedSecond = currentPositionMs / 1000
        //例如 当前时间可能是5秒,然后拖动seekbar back到第3秒开始播放
        if (currentFeedSecond < lastFeedSecond) {
            // 如果返回时间，只更新记录，不触发回调
            lastFeedSecond = currentFeedSecond
            return
        }

        // Example: 2300 ms fires onSecond(2); 2900 ms is still second 2 and fires nothing; seeking
        // back to 1500 ms only resets the record to 1.
        if (currentFeedSecond > lastFeedSecond) {
            lastFeedSecond = currentFeedSecond
            onSecond(currentFeedSecond.toInt())
        }
    }
    fun onPlayerVideoProgress(currentPositionMs: Long,onSecond: (Int) -> Unit) {
        val currentPlaySecond = currentPositionMs / 1000
        //例如 当前时间可能是5秒,然后拖动seekbar back到第3秒开始播放
        if (currentPlaySecond < lastPlaySecond) {
            // 如果返回时间，只更新记录，不触发回调
            lastPlaySecond = currentPlaySecond
            return
        }

        if (currentPlaySecond > lastPlaySecond) {
            lastPlaySecond = currentPlaySecond
            onSecond(currentPlaySecond.toInt())
        }
    }
}
