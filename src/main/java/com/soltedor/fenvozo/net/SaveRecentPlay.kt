/*
 * Reports a played game id to the server on the IO dispatcher, skipping the call when
 * NetworkMonitor reports no network, then on the main thread sends a refresh-game event only if
 * the reply has code 0 and non-null data.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.event.RefreshGameEvent
import com.soltedor.fenvozo.util.EventUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 记录最近游玩游戏
 */
suspend fun recordRecentPlayApiRequest(gameId: String) {
    try {
        if (!NetworkMonitor.hasNet) return
        val response = withContext(Dispatchers.IO) {
            val params = mapOf(
                "game_id" to gameId
            )
            RetrofitClient.service.recordRecentPlay(params)
        }
        withContext(Dispatchers.Main) {
            if (response.code == 0 && response.data != null) {
                response.data!!
                response.info
                EventUtil.sendRefreshGameData(RefreshGameEvent(true))
            } else {
                response.code
                response.msg.length
            }
        }
    } catch (e: Throwable) {
        // Any Throwable from the request lands here; Exceptions go to BaseConstant.fetchCode and
        // nothing is rethrown.
        withContext(Dispatchers.Main) {
            (e as? Exception)?.let { BaseConstant.fetchCode(it) }
            e.message
        }
    }
}
