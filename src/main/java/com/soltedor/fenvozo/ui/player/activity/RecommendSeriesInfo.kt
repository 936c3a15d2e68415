/*
 * Fetches recommended series and stores them on the play page activity, running the request on the
 * IO dispatcher and applying results on Main. Being offline, any thrown error or some nonzero
 * codes set noRecommendSeries instead.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.RetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun recommendSeriesInfo(
    map: MutableMap<String, Any>,
    activity: BaseUgcPlayPageActivity<*, *>
) {
    try {
        // When offline, no request is made and the page layer is shown directly.
        if (!NetworkMonitor.hasNet) {
            activity.noRecommendSeries = true
            activity.mPageView?.showPorPlayPageLayer()
            return
        }
        val result = withContext(Dispatchers.IO) {
            RetrofitClient.service.getRecommendSeries(serializeRequestParams(map))
        }
        withContext(Dispatchers.Main) {
            if (result.code == 0) {
                activity.noRecommendSeries = false
                val data = result.data
                if (!data.isNullOrEmpty()) {
                    activity.recommendSeriesList.clear()
                    activity.recommendSeriesList.addAll(data)
                    val lastIndex = data.lastIndex
                    // For non-empty data this holds, so the last item becomes recommendSeries;
                    // three items pick index 2.
                    if (lastIndex in data.indices) {
                        activity.recommendSeries = data[lastIndex]
                        activity.mHelper.updateRecommendSeries2()
                    }
                }
            } else {
                // A nonzero code marks no recommendations only when its message is empty.
                activity.noRecommendSeries =
                    result.msg.isEmpty()
            }
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            activity.noRecommendSeries = true
        }
    }
}
