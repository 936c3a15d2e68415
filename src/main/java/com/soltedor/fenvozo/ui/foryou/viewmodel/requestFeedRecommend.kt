/*
 * Runs one feed-recommend fetch on the IO dispatcher and caches a successful result on the main
 * thread. It skips the request entirely when NetworkMonitor reports no network.
 */
package com.soltedor.fenvozo.ui.foryou.viewmodel

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BaseViewModel.requestFeedRecommend(map: HashMap<String, Any>) {
    try {

        if (!NetworkMonitor.hasNet) {
            return
        }

        val feedRecommendResult = withContext(Dispatchers.IO) {
            fetchFeedRecommend(map)
        }

        withContext(Dispatchers.Main) {
            cacheFeedRecommend(feedRecommendResult)
        }
    } catch (e: Throwable) {
        // Every throwable lands here; any that is not an Exception is passed with a null
        // exception, so handleFeedRecommendFailure skips the code lookup.
        val exception = e as? Exception
        withContext(Dispatchers.Main) {
            handleFeedRecommendFailure(exception, e)
        }

    }
}
