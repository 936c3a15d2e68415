package com.soltedor.fenvozo.ugc

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.network.entity.FeedRecommendEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend inline fun feedRecommendRequest(
    noinline after: (FeedRecommendEntity?) -> Unit,
    params: HashMap<String, Any>,
    noinline onSuccess: (FeedRecommendEntity) -> Unit,
) {
    try {
        // Without a network the request is skipped and after receives null, so callers always get
        // a completion signal.
        if (!NetworkMonitor.hasNet) {
            after(null)
            return
        }
        withContext(Dispatchers.IO) {
            requestFeedRecommend(params)
        }.let {
            // Result handling and callbacks run on the main thread; only the request itself runs
            // on IO.
            withContext(Dispatchers.Main) {
                feedRecommendSuccess(it, onSuccess, after)
            }
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            feedRecommendError(e as? Exception, e, after)
        }
    }
}
