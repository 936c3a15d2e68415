/*
 * Requests the game ad reward: the block runs on IO with token and gameParams, then its response
 * or any thrown error goes to a handler on Main along with onResult.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 游戏激励广告奖励
 */
suspend fun gameAdRewardApiRequest(
    onResult: (String) -> Unit = GameAdRewardCallback,
    token: String,
    gameParams: String
) {
    try {
        if (!NetworkMonitor.hasNet) {
            // Without a network connection the callback still fires, with an empty string.
            onResult("")
            return
        }
        val response = withContext(Dispatchers.IO) {
            ApiRequestGameAdRewardBlock(token, gameParams).run()
        }
        withContext(Dispatchers.Main) {
            ApiRequestGameAdRewardResultHandler(response, onResult, onResult).run()
        }
    } catch (ex: Throwable) {
        withContext(Dispatchers.Main) {
            ApiRequestGameAdRewardErrorHandler(ex as? Exception, ex, onResult).run()
        }
    }
}
