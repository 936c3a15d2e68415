/*
 * Fetches the creator recommendation list once and reports the outcome through onSuccess or
 * onFailure. The service call runs on the IO dispatcher, invokeResult sorts the response, and
 * safeInvoke switches every callback it runs to the Main dispatcher. Anything thrown along the way
 * goes to onFailure with null data.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.CreatorRecommendItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun creatorRecommendRequest(
    onFailure: CreatorRecommendCallback,
    onSuccess: CreatorRecommendCallback
) {
    // The null default lets failure paths call it with no arguments.
    suspend fun CreatorRecommendCallback.safeInvoke(data: List<CreatorRecommendItem?>? = null) {
        withContext(Dispatchers.Main) {
            invoke(data)
        }
    }
    suspend fun fetchCreatorRecommend(): ResponseResult<List<CreatorRecommendItem>>? {
        return withContext(Dispatchers.IO) {
            UgcRetrofitClient.service.creatorRecommend()
        }
    }

    // Success needs code 0 and non-null data, which onSuccess then receives.
    suspend fun ResponseResult<List<CreatorRecommendItem>>?.invokeResult() {
        if (this?.code == 0 && this.data != null) {
            val data = this.data
            onSuccess.safeInvoke(data)
        } else {
            onFailure.safeInvoke()
        }
    }

    // The exception is not inspected; a non-Exception Throwable arrives as a null receiver and is
    // handled the same way.
    suspend fun Exception?.invokeError() {
        withContext(Dispatchers.Main) {
            onFailure.safeInvoke()
        }
    }
    try {
        if (NetworkMonitor.hasNet) {
            val result = fetchCreatorRecommend()
            // When the fetch returns null, neither callback is called.
            result?.invokeResult()
        } else {
            // Without a network connection the callback runs directly with no data.
            onFailure(null)
        }
    } catch (e: Throwable) {
        (e as? Exception).invokeError()
    }
}
