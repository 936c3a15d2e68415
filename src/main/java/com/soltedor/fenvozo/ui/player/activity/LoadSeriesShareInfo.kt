/*
 * Loads series share info for the play page with the given request parameters and orientation. It
 * returns early without network and runs the request on the IO dispatcher. On the main dispatcher
 * it wraps the response in SeriesShareInfoResult, and it sends any Throwable to
 * seriesShareInfoFailure.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.ui.player.utils.seriesShareInfoFailure
import com.soltedor.fenvozo.ui.player.utils.seriesShareInfoRequest
import com.soltedor.fenvozo.vod.entity.VideoOrientation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BaseUgcPlayPageActivity<*, *>.loadSeriesShareInfo(
    requestParams: Map<String, Any>,
    orientation: VideoOrientation
) {
    try {
        if (!NetworkMonitor.hasNet) {
            return
        }
        val res = withContext(Dispatchers.IO) {
            seriesShareInfoRequest(requestParams)
        }
        withContext(Dispatchers.Main) {
            // The result object is built and invoked at once through its invoke operator.
            SeriesShareInfoResult(res, this@loadSeriesShareInfo, orientation)()
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            seriesShareInfoFailure(e as? Exception, e)
        }
    }
}
