/*
 * Reports story history to the server on the IO dispatcher and logs success on the main thread.
 * When offline it returns silently. On failure, any Exception goes to BaseConstant.fetchCode.
 */
package com.soltedor.fenvozo.ui.reader.model.data

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.EmptyEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun reportStoryHistory(
    body: Map<String, Any>?,
    source: Map<String, Any>?
) {
    try {
        if (!NetworkMonitor.hasNet) {
            return
        }

        // 在IO线程执行网络请求
        val response: ResponseResult<EmptyEntity> = withContext(Dispatchers.IO) {
            // A null body is sent as an empty map, so the request is still made.
            RetrofitClient.service.reportStoryHistory(body ?: emptyMap())
        }

        // 切换到主线程处理响应结果
        withContext(Dispatchers.Main) {
            val data = response.data
            // Success requires both code 0 and non-null data; any other response is dropped
            // without a log.
            if (response.code == 0 && data != null) {
                BookApi.log("「reportStoryHistory success $source」")
            }
        }
    } catch (throwable: Throwable) {
        // 仅当本身是Exception时使用，否则为null
        val exception = throwable as? Exception
        // 在主线程处理错误情况
        withContext(Dispatchers.Main) {
            // Throwables that are not an Exception are caught but not reported.
            if (exception != null) {
                BaseConstant.fetchCode(exception)
            }
        }
    }
}
