/*
 * Loads the next recommended series: when offline it sets the no-recommendation state at once;
 * otherwise it calls the service on IO and passes the response, or any thrown error, to
 * applyRecommendResult or applyRecommendError on Main.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.RetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BasePlayPageActivity<*, *>.loadRecommendSeries(map: Map<String, Any>) {
    try {
        if (!NetworkMonitor.hasNet) {
            setNoRecommendSeries(true)
            mPageView?.showPorPlayPageLayer()
            return
        }

        val response = withContext(Dispatchers.IO) {
            RetrofitClient.service.recommendNextSeriesInfo(map)
        }

        withContext(Dispatchers.Main) {
            applyRecommendResult(response)
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            // A Throwable that is not an Exception arrives here with a null first argument.
            applyRecommendError(e as? Exception, e)
        }
    }
}
