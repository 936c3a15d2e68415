/*
 * Loads user info for the play page: skipped without network, fetched on the IO dispatcher, then
 * applied, or any failure reported, on the main dispatcher.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.util.NetworkMonitor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BaseUgcPlayPageActivity<*, *>.getUserInfo() {
    try {
        if (!NetworkMonitor.hasNet) {
            return
        }
        val res = withContext(Dispatchers.IO) {
            fetchUserInfo()
        }
        withContext(Dispatchers.Main) {
            applyUserInfo(res)
        }
    } catch (e: Throwable) {
        // Catches every Throwable, so a non-Exception error passes null as the first argument and
        // only its message is read.
        withContext(Dispatchers.Main) {
            reportUserInfoError(e as? Exception, e)
        }
    }
}
