/*
 * Refreshes the auth token for one account type in a coroutine. With no network, it marks the
 * refresh finished and may send a re-login event. Otherwise, it fetches on the IO dispatcher and
 * passes the result, or any thrown error, to handlers on the main dispatcher.
 */
package com.soltedor.fenvozo.ui.main

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.AuthEventGate
import com.soltedor.fenvozo.event.NeedReLoginEvent
import com.soltedor.fenvozo.util.EventUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshTokenHandler(
    private val oldToken: String,
    private val accountType: Int,
) {
    suspend fun run() {
        try {
            if (!NetworkMonitor.hasNet) {
                StringBuilder().append("刷新Token失败code{")
                    .append(-2)
                    .append("} msg{")
                    .append("net work failed to connect")
                    .append("}，强制执行游客注册")
                // The gate learns the refresh ended before any re-login attempt, even on this
                // early-return path.
                AuthEventGate.onRefreshFinished()
                if (AuthEventGate.tryReLogin()) {
                    EventUtil.sendNeedReLoginEvent(NeedReLoginEvent())
                }
                return
            }
            val result = withContext(Dispatchers.IO) {
                fetchRefreshedToken(oldToken, accountType)
            }
            withContext(Dispatchers.Main) {
                handleRefreshTokenSuccess(result)
            }
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) {
                // A Throwable that is not an Exception arrives as null first, with the raw
                // throwable second.
                handleRefreshTokenFailure(e as? Exception, e)
            }
        }
    }
}
