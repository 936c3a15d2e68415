/*
 * Drives one load of the full series-section list. It checks connectivity, fetches on the IO
 * dispatcher, then hands either the response or any thrown Throwable to the matching handler on
 * the main dispatcher. It must run inside a coroutine, and the handlers' UI work stays on the main
 * dispatcher.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.checkServerUpdate
import com.soltedor.fenvozo.databinding.ActivityVodPlayPageBinding
import com.soltedor.fenvozo.event.appevent.expose.PageExposeUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SeriesSectionFullListV2Loader(
    private val videoType: Int,
    private val map: Map<String, Any?>,
    private val activity: BasePlayPageActivity<*, *>,
    private val binding: ActivityVodPlayPageBinding,
) {
    suspend operator fun invoke() {
        try {
            // When offline, the page shows not-found and reports status -2 without making any
            // request.
            if (!NetworkMonitor.hasNet) {
                activity.viewNoFound(!activity.isForYouPage())
                // The first two parameters keep their defaults
                PageExposeUtils.playerPage(isInterface = true, state = 0)
                checkServerUpdate(-2, "net work failed to connect")
                return
            }
            val response = withContext(Dispatchers.IO) {
                SeriesSectionFullListV2Fetcher(videoType, map).invoke()
            }
            withContext(Dispatchers.Main) {
                SeriesSectionFullListV2ResultHandler(response, activity, binding).invoke()
            }
        } catch (exception: Throwable) {
            withContext(Dispatchers.Main) {
                SeriesSectionFullListV2ErrorHandler(
                    exception as? Exception,
                    exception,
                    activity
                ).invoke()
            }
        }
    }
}
