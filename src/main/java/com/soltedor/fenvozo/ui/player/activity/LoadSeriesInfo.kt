/*
 * Loads series info when the network is available. It fetches on Dispatchers.IO and then applies
 * the response together with the given entity on Main. Any Throwable is logged on Main instead of
 * being propagated.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.network.entity.VideoDetailInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BasePlayPageActivity<*, *>.loadSeriesInfo(params: Map<String, Any>, entity: VideoDetailInfo) {
    try {
        if (!NetworkMonitor.hasNet) return
        val response = withContext(Dispatchers.IO) {
            fetchSeriesInfo(params)
        }
        withContext(Dispatchers.Main) {
            applySeriesDetail(response, entity)
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            logSeriesError(e as? Exception, e)
        }
    }
}
