/*
 * Fetches a chapter list on the IO dispatcher, then switches to the main thread and passes the
 * response, or any thrown error, to a handler; when offline it only logs and returns.
 */
package com.soltedor.fenvozo.ui.reader.model.data

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun getChapterList(
    source: Map<String, Any>?,
    params: Map<String, Any>?,
    paramsEncrypt: Map<String, Any>?,
    body: ((ChapterListEntity?) -> Unit)?
) {
    try {
        // Offline calls make no request and reach neither handler, so body is never invoked on
        // this path.
        if (!NetworkMonitor.hasNet) {
            val errorMsg = "「getChapterList failed $source」-> -2 net work failed to connect"
            BookApi.log(errorMsg)
            return
        }

        // 在IO线程执行网络请求
        val responseResult: ResponseResult<ChapterListEntity>? = withContext(Dispatchers.IO) {
            // Only params go into the request; paramsEncrypt and source are used only when
            // handling the result.
            getChapterListRequest(params)
        }

        // 切换到主线程处理响应结果
        withContext(Dispatchers.Main) {
            handleChapterListSuccess(responseResult, paramsEncrypt, body, source)
        }

    } catch (throwable: Throwable) {
        // 仅当本身是Exception时使用，否则为null
        val exception = throwable as? Exception
        // 在主线程处理错误情况
        withContext(Dispatchers.Main) {
            // A throwable that is not an Exception arrives with exception null, so the raw
            // throwable is passed as well.
            handleChapterListError(exception, throwable, source)
        }
    }
}
