/*
 * Fetches the ad list config off the main thread and hands the response or error to handlers on
 * the Main dispatcher.
 */
package com.soltedor.fenvozo.ui.rewards.fragment

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.RetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RewardsFragment.requestAdListConfigRequest() {
    try {
        // Without a network connection it returns at once, so neither handler runs.
        if (!NetworkMonitor.hasNet) return
        val response =
            withContext(Dispatchers.IO) { RetrofitClient.service.getAdH5List() }
        withContext(Dispatchers.Main) { handleAdListConfigResponse(response) }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { handleAdListConfigError(e, e) }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) { handleAdListConfigError(null, e) }
    }
}
