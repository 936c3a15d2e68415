/*
 * Fetches user info on the IO dispatcher and passes it to handleUserInfoResponse on the main
 * thread. It skips the whole call when NetworkMonitor reports no network.
 */
package com.soltedor.fenvozo.ui.splash.activity

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.ApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun ApiRequest.getUserInfoAndSave() {
    runCatching {
        if (!NetworkMonitor.hasNet) {
            // This returns from the enclosing function, so nothing is fetched or logged.
            return
        }
        val response = withContext(Dispatchers.IO) {
            requestUserInfo()
        }
        withContext(Dispatchers.Main) {
            handleUserInfoResponse(response)
        }
    }.onFailure { throwable ->
        val ex = throwable as? Exception
        withContext(Dispatchers.Main) {
            logUserInfoFailure(ex, throwable)
        }
    }
}
