/*
 * Loads the app config by running the fetch on the IO dispatcher, then storing the result or
 * handling the error on Main.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** App 全局配置 */
suspend fun getAppConfigApiRequest() {
    try {
        // With no network it returns silently, so the stored config stays unchanged.
        if (!NetworkMonitor.hasNet) return
        val response = withContext(Dispatchers.IO) {
            appConfigFetch()
        }
        withContext(Dispatchers.Main) {
            appConfigStore(response)
        }
    } catch (ex: Throwable) {
        withContext(Dispatchers.Main) {
            appConfigError(ex as? Exception, ex)
        }
    }
}
