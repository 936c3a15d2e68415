/*
 * Fetches user info on IO and handles the response on Main; without a network connection nothing
 * is requested.
 */
package com.soltedor.fenvozo.ui.reader.activity

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.ApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ApiRequest.fetchUserInfoAndSave() {
    try {
        if (!NetworkMonitor.hasNet) {
            return
        }
        val result = withContext(Dispatchers.IO) { loadUserInfo() }
        withContext(Dispatchers.Main) {
            handleUserInfoResult(result)
        }
    } catch (e: Throwable) {
        // Any failure, including one thrown by the handler, is reported on the main thread.
        withContext(Dispatchers.Main) {
            logUserInfoError(e as? Exception, e)
        }
    }
}
