/*
 * Fetches a series' full section list. It checks connectivity, runs the V2 fetch on the IO
 * dispatcher, then hands the response to the handler on Main. Any throwable is caught and routed
 * on Main to seriesSectionFullListFailure.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.checkServerUpdate
import com.soltedor.network.entity.VideoDetailEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun seriesSectionFullListRequest(videoType: Int, map: Map<String, Any>, onSuccess: (VideoDetailEntity) -> Unit, onError: (code: Int) -> Unit) {
    try {
        // When offline it reports -2 at once, on the caller's dispatcher, and skips the fetch.
        if (!NetworkMonitor.hasNet) {
            onError(-2)
            checkServerUpdate(-2, "net work failed to connect")
            return
        }
        val response: ResponseResult<VideoDetailEntity> =
            withContext(Dispatchers.IO) { fetchSeriesSectionFullListV2(videoType, map) }
        withContext(Dispatchers.Main) { handleSeriesSectionFullListV2Response(response, onSuccess, onError) }
    } catch (throwable: Throwable) {
        withContext(Dispatchers.Main) { seriesSectionFullListFailure((throwable as? Exception), throwable, onError) }
    }
}
