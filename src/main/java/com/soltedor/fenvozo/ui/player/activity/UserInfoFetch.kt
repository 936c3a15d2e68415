/*
 * Fetches the current user's profile on the IO dispatcher and applies it on Main. It skips
 * silently when offline and sends any thrown error to userInfoError on Main.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun userInfoFetch(activity: BasePlayPageActivity<*, *>) {
    try {
        if (!NetworkMonitor.hasNet) {
            return
        }

        val response = withContext(Dispatchers.IO) {
            userInfoRequest()
        }

        withContext(Dispatchers.Main) {
            userInfoApply(response, activity)
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            userInfoError(e as? Exception, e)
        }
    }
}
