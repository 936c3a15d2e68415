/*
 * Runs the ads-config request. Without a network it fails at once; otherwise it fetches on the IO
 * dispatcher and reports the outcome on the main dispatcher.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.network.entity.UgcAdConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ugcAdsConfigRequest(
    onFailure: (UgcAdConfig?) -> Unit,
    onSuccess: (UgcAdConfig) -> Unit = UgcAdsConfigIgnore,
) {
    try {
        // This early failure runs on the caller's context rather than being switched to Main.
        if (!NetworkMonitor.hasNet) {
            onFailure(null)
            return
        }
        val response = withContext(Dispatchers.IO) { ugcAdsConfigFetch() }
        withContext(Dispatchers.Main) {
            ugcAdsConfigSuccess(response, onSuccess, onFailure)
        }
    } catch (error: Throwable) {
        val exception = error as? Exception
        withContext(Dispatchers.Main) {
            ugcAdsConfigError(exception, error, onFailure)
        }
    }
}
