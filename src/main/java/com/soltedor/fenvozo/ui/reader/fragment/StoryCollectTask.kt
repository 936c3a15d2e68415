package com.soltedor.fenvozo.ui.reader.fragment

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.ui.reader.model.data.BookApi
import com.soltedor.fenvozo.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Three maps: params goes into failure logs, serverParams is the request body, collectParams goes
 * into the success log.
 */
suspend fun storyCollectTask(
    params: Map<String, String>,       // ИСХОДНЫЙ для логов/ошибки
    serverParams: Map<String, String>, // ДЛЯ СЕРВЕРА
    collectParams: Map<String, String>, // ДЛЯ лога успешного вызова
    fragment: BookShelfItemFragment,
    isCollect: Int
) {
    try {
        // Offline: logs code -2 and returns without calling the server or touching the fragment.
        if (!NetworkMonitor.hasNet) {
            BookApi.log("「storyCollect failed $params」-> -2 net work failed to connect")
            return
        }

        // Network call runs on IO; result handling switches to Main because it updates the
        // fragment.
        val response = withContext(Dispatchers.IO) {
            storyCollectFetch(serverParams) // используем serverParams
        }

        withContext(Dispatchers.Main) {
            storyCollectSuccess(
                response = response,
                successMap = collectParams,     // лог успешного вызова
                failMap = params,               // ошибки — с исходными параметрами
                fragment = fragment,
                isCollect = isCollect
            )
        }
    } catch (t: Throwable) {
        // Non-Exception throwables (errors) pass null, so the error log uses -999 as the code.
        // The fragment's loading is closed and the error message shown.
        val ex = t as? Exception
        withContext(Dispatchers.Main) {
            storyCollectError(ex, t, params)
            fragment.dismissLoading()
            ToastUtils.showByCustomView(t.message, false)
        }
    }
}
