/*
 * Requests feed recommendations with the caller's query map and reports back only through
 * callbacks. feedRecommendRequest calls after(null) at once when there is no network. Otherwise it
 * fetches on the IO dispatcher and hands the response to FeedRecommendHandler on the main
 * dispatcher, and anything thrown goes to FeedRecommendError.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.FeedRecommendEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FeedRecommendRequest(private val map: HashMap<String, String>) {
    suspend fun fetch(): ResponseResult<FeedRecommendEntity> {
        return RetrofitClient.service.feedRecommend(map)
    }
}

internal suspend inline fun feedRecommendRequest(
    noinline after: (FeedRecommendEntity?) -> Unit,
    params: HashMap<String, String>,
    noinline onSuccess: (FeedRecommendEntity?) -> Unit,
) {
    try {
        if (!NetworkMonitor.hasNet) {
            after(null)
            return
        }
        withContext(Dispatchers.IO) {
            FeedRecommendRequest(params).fetch()
        }.let {
            withContext(Dispatchers.Main) {
                // onSuccess is the success callback here and after serves as the error callback,
                // so a failed response also ends in after(null).
                FeedRecommendHandler(it, onSuccess, after).run()
            }
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            // For a Throwable that is not an Exception, the cast gives null, so fetchCode is
            // skipped but after(null) still runs.
            FeedRecommendError(e as? Exception, e, after).run()
        }
    }
}
