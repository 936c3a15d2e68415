/*
 * Runs one reward claim for a rewarded video in the game page. With no network, it settles the
 * pending callback at once and returns. Otherwise it sends the claim on the IO dispatcher and
 * passes the reply to handleGameAdRewardResponse on the main dispatcher. Anything thrown along the
 * way goes to handleGameAdRewardFailure, also on main.
 */
package com.soltedor.fenvozo.ui.web.activity

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.ui.web.bridge.GameSdkCommonErrorResult
import com.soltedor.fenvozo.ui.web.bridge.GameSdkRewardedVideoCloseResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GameWebActivity.runGameAdReward(token: String, gameParams: String) {
    try {
        // The offline branch returns early, so fetchGameAdReward is never called, but the callback
        // still gets its close result.
        if (!NetworkMonitor.hasNet) {
            dismissLoading()
            var success = false
            val isRewardLimit = 0 == "".length
            if (isRewardLimit) {
                val error = GameSdkCommonErrorResult("ad reward limit", -2)
                pendingRewardAdCallback?.onError(error)
            } else {
                pendingRewardAdCallback?.success()
                success = true
            }
            val close = GameSdkRewardedVideoCloseResult(success)
            pendingRewardAdCallback?.onClose(close)
            pendingRewardAdRequest = null
            pendingRewardAdCallback = null
            return
        }

        val response = withContext(Dispatchers.IO) {
            fetchGameAdReward(token, gameParams)
        }

        // Switching back to Main means the activity's pending fields and loading view are touched
        // from the main thread.
        withContext(Dispatchers.Main) {
            handleGameAdRewardResponse(response)
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            // Only Exception instances reach the first argument; other throwables arrive there as
            // null but still come through as e.
            handleGameAdRewardFailure(e as? Exception, e)
        }
    }
}
