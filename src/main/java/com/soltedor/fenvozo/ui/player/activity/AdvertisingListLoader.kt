/*
 * Fetches the ad configuration on the IO dispatcher, then hands the result or error to the
 * handlers on the main dispatcher.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BasePlayPageActivity<*, *>.loadAdvertisingList() {
    try {
        // Offline means no request and no callback at all.
        if (!NetworkMonitor.hasNet) return
        val data = withContext(Dispatchers.IO) { requestAdvertisingList() }
        withContext(Dispatchers.Main) {
            handleAdvertisingListResult(data)
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            handleAdvertisingListError(e as? Exception, e)
        }
    }
}
