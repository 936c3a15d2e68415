/*
 * Fetches recommended next-series info on the IO dispatcher, then hands the response to onSuccess
 * or onFailed on the Main dispatcher.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.constant.BaseConstant.fetchCode
import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.RecommendEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun recommendSeriesInfo(
    map: Map<String, String>,
    onSuccess: (ResponseResult<RecommendEntity>) -> Unit,
    onFailed: () -> Unit
) {
    try {
        // Offline, no request is made and onFailed runs on the caller's current dispatcher rather
        // than Main.
        if (!NetworkMonitor.hasNet) {
            onFailed()
        } else {
            val result = withContext(Dispatchers.IO) {
                val service = RetrofitClient.service
                service.recommendNextSeriesInfo(map)
            }
            withContext(Dispatchers.Main) {
                when {
                    // Success needs code 0 and non-null data, so a code-0 response with null data
                    // still counts as failure.
                    result.code == 0 && result.data != null -> {
                        onSuccess(result)
                    }

                    else -> {
                        onFailed()
                    }
                }
            }
        }
    } catch (throwable: Throwable) {
        // Only Exceptions reach fetchCode; other Throwables skip it but still call onFailed.
        val exception = throwable as? Exception
        withContext(Dispatchers.Main) {
            exception?.let { fetchCode(it) }
            onFailed()
        }
    }
}
