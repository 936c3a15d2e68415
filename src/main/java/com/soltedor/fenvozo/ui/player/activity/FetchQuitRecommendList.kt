/*
 * Fetches the quit recommendation list on the IO dispatcher, then hands the response, or any
 * thrown error, to handlers on the main thread.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun fetchQuitRecommendList(
    params: Map<String, Any>,
    activity: BasePlayPageActivity<*, *>
) {
    runCatching {
        // Returns from the whole function, so the failure branch never runs.
        if (!NetworkMonitor.hasNet) return

        val rsp = withContext(Dispatchers.IO) {
            requestQuitRecommendList(params)
        }
        withContext(Dispatchers.Main) {
            handleQuitRecommendList(rsp, activity)
        }
    }.onFailure {
        val e = it as? Exception
        withContext(Dispatchers.Main) {
            logQuitRecommendError(e, it)
        }
    }
}
