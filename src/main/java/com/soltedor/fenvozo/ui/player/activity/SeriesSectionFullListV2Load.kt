/*
 * Loads the series full list and routes the outcome: without network it shows the not-found view,
 * otherwise the request runs on IO and its response is handled on Main, and any throwable goes to
 * the failure handler on Main.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.checkServerUpdate
import com.soltedor.fenvozo.databinding.ActivityUgcPlayPageBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun seriesSectionFullListV2Load(
    videoType: Int,
    map: Map<String, Any>,
    activity: BaseUgcPlayPageActivity<*, *>,
    binding: ActivityUgcPlayPageBinding,
) {
    try {
        // Code -2 here never takes the -3 error report that the handlers use.
        if (!NetworkMonitor.hasNet) {
            activity.viewNoFound(!activity.isForYouPage())
            checkServerUpdate(-2, "net work failed to connect")
            return
        }
        val response = withContext(Dispatchers.IO) {
            seriesSectionFullListV2Fetch(videoType, map)
        }
        withContext(Dispatchers.Main) {
            seriesSectionFullListV2Response(response, activity, binding)
        }
    } catch (e: Throwable) {
        val exception: Exception? = e as? Exception
        withContext(Dispatchers.Main) {
            seriesSectionFullListV2Failure(exception, e, activity)
        }
    }
}
