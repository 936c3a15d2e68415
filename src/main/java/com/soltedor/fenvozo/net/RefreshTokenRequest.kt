/*
 * Refreshes a token in one suspending call. It checks connectivity, runs RefreshTokenFetch on the
 * IO dispatcher, then passes the result and both callbacks to RefreshTokenSuccess on the Main
 * dispatcher. A thrown error is turned into a code and message for onFailed, also on Main.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspendable HTTP call
 */
suspend fun refreshTokenApiRequest(
    onFailed: (code: Int, message: String) -> Unit = { _, _ -> },
    oldToken: String,
    accountType: Int,
    onSuccess: (newToken: String) -> Unit = {}
) {
    try {
        // With no connection, onFailed gets code -2 right away on the caller's dispatcher, not on
        // Main.
        if (!NetworkMonitor.hasNet) {
            onFailed(-2, "net work failed to connect")
            return
        }
        val result = withContext(Dispatchers.IO) {
            RefreshTokenFetch(oldToken = oldToken, accountType = accountType).fetch()
        }
        withContext(Dispatchers.Main) { RefreshTokenSuccess(result, onSuccess, onFailed).run() }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            // Non-Exception throwables get a fixed fallback code
            val exception = e as? Exception
            // BaseConstant.fetchCode maps an Exception to a code.
            val code = if (exception != null) BaseConstant.fetchCode(exception) else -999
            // A throwable without a message is reported with an empty string.
            val msg = e.message ?: ""
            onFailed(code, msg)
        }
    }
}
