package com.soltedor.fenvozo.net

import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 游戏激励广告奖励
 */
suspend fun gameAdReward(
    token: String,
    gameParams: String,
    onResult: (String) -> Unit = GameAdRewardCallback
) {
    // Every failure, including cancellation, is caught here and passed to gameAdRewardError on the
    // main thread.
    try {
        if (!NetworkMonitor.hasNet) {
            // With no network the callback still runs, once, with an empty string.
            onResult("")
            return
        }
        val response = withContext(Dispatchers.IO) {
            gameAdRewardFetch(token, gameParams)
        }
        withContext(Dispatchers.Main) {
            gameAdRewardStore(response, onResult, onResult)
        }
    } catch (ex: Throwable) {
        withContext(Dispatchers.Main) {
            gameAdRewardError(ex as? Exception, ex, onResult)
        }
    }
}
