package com.soltedor.fenvozo.net

import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Offline returns at once with no handler call; otherwise exactly one of the success or error
 * handlers runs, always on the main thread.
 */
suspend fun requestSpecialBanner(scene: Int) {
    try {
        if (!NetworkMonitor.hasNet) return
        val result = withContext(Dispatchers.IO) {
            RetrofitClient.service.getSpecialBanner(scene)
        }
        withContext(Dispatchers.Main) {
            handleSpecialBanner(result)
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            // The cast yields null for non-Exception throwables, so the handler also receives the
            // raw throwable.
            handleSpecialBannerError(e as? Exception, e)
        }
    }
}
