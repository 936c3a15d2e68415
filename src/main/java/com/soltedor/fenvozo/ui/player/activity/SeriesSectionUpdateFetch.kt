/*
 * Runs the series section update: it checks connectivity, fetches on IO, passes the response to
 * SeriesSectionUpdateResult on Main, and routes anything thrown to SeriesSectionUpdateError on
 * Main.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.checkServerUpdate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 拉取剧集分集更新并在 Main 上应用与失败处理。
 */
class SeriesSectionUpdateFetch(
    private val videoType: Int,
    private val map: Map<String, Any>,
    private val activity: BaseUgcPlayPageActivity<*, *>
) {
    suspend operator fun invoke() {
        try {
            // With no network the request is skipped and only code -2 goes to the server-update
            // check.
            if (!NetworkMonitor.hasNet) {
                checkServerUpdate(-2, "net work failed to connect")
                return
            }
            val response = withContext(Dispatchers.IO) {
                seriesSectionFullListV2Fetch(videoType, map)
            }
            withContext(Dispatchers.Main) {
                SeriesSectionUpdateResult(response, activity).invoke()
            }
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) {
                SeriesSectionUpdateError(e as? Exception, e).invoke()
            }
        }
    }
}
