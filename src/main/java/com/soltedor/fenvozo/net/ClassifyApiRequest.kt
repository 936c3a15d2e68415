/*
 * Runs classifyFetch on the IO dispatcher and hands its result to classifyStore on the main
 * thread, and does nothing when NetworkMonitor reports no network.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ApiRequest.getClassifyApiRequest() {
    if (!NetworkMonitor.hasNet) return
    try {
        val result = withContext(Dispatchers.IO) { classifyFetch() }
        withContext(Dispatchers.Main) { classifyStore(result) }
    } catch (e: Exception) {
        // An Exception is passed as both arguments, while any other Throwable passes null first.
        withContext(Dispatchers.Main) { classifyError(e, e) }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) { classifyError(null, e) }
    }
}
