/*
 * Runs the ad-unlock round trip. It returns at once when offline, sends the request on the IO
 * dispatcher and then hands the response to adUnlockResponse on the main dispatcher. Any
 * throwable, including one thrown by the response handler, goes to adUnlockError on main.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.network.entity.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BaseUgcPlayPageActivity<*, *>.adUnlock(
    params: Map<String, Any?>,
    position: Int,
    activity: BaseUgcPlayPageActivity<*, *>,
    isH5Ad: Boolean,
    item: VideoItem,
) {
    try {
        if (!NetworkMonitor.hasNet) {
            return
        }
        val response = withContext(Dispatchers.IO) {
            adUnlockRequest(params)
        }
        withContext(Dispatchers.Main) {
            adUnlockResponse(response, position, activity, isH5Ad, item)
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            // The exception argument is null when the throwable is not an Exception.
            adUnlockError(e as? Exception, e)
        }
    }
}
