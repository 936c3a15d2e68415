/*
 * Runs guest registration for MainActivity: without network it fails at once with code -2,
 * otherwise it fetches on IO and handles the result or any error on Main.
 */
package com.soltedor.fenvozo.ui.main

import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainActivity.requestGuestRegister() {
    runCatching {
        if (!NetworkMonitor.hasNet) {
            onGuestRegisterFailed(-2, "net work failed to connect")
            return
        }
        val response = withContext(Dispatchers.IO) {
            fetchGuestRegister()
        }
        withContext(Dispatchers.Main) {
            handleGuestRegisterSuccess(response)
        }
    }.onFailure { e ->
        withContext(Dispatchers.Main) {
            handleGuestRegisterFailure(e as? Exception, e)
        }
    }
}
