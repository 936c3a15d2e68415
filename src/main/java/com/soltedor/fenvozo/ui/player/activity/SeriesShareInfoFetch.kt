/*
 * Loads series share info on the IO dispatcher and applies it to the player activity on Main. It
 * returns silently when offline and sends any thrown error to the error handler on Main.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.vod.entity.VideoOrientation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun seriesShareInfoFetch(
    activity: BasePlayPageActivity<*, *>,
    map: Map<String, Any>,
    orientation: VideoOrientation
) {
    try {
        if (!NetworkMonitor.hasNet) {
            return
        }

        val result = withContext(Dispatchers.IO) {
            seriesShareInfoRequest(map)
        }
        withContext(Dispatchers.Main) {
            seriesShareInfoApply(result, activity, orientation)
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            seriesShareInfoError(e as? Exception, e)
        }
    }
}
