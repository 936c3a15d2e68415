/*
 * Refreshes the OSS STS credentials and then starts the fragment's upload queue for the given
 * items, whether or not the refresh succeeds. When offline it skips the request, clears the config
 * and starts the queue directly. When online it runs a forced refresh on the IO dispatcher and
 * gives the result to the response handler on Main. Any throwable goes to the error handler on
 * Main, which also starts the queue.
 */
package com.soltedor.fenvozo.ugc.fragment

import android.content.Context
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.ugc.UgcApi
import com.soltedor.fenvozo.util.oss.OSSUploadManager
import com.soltedor.network.entity.ProductEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DataListFragmentResumeUpload(
    private val api: UgcApi,
    private val fragment: DataListFragment,
    private val context: Context,
    private val items: List<ProductEntity>
) {
    suspend fun run() {
        try {
            // Offline path does the same reset as a failed refresh: null config, init with false,
            // then queue.
            if (!NetworkMonitor.hasNet) {
                // 即使无网络也继续上传队列
                fragment.mOssConfig = null
                OSSUploadManager.initVideoSTS(context, null, false)
                fragment.startUploadQueue(items)
                return
            }

            // 在IO线程强制刷新STS
            val response = withContext(Dispatchers.IO) {
                DataListFragmentStsRefresh().run()
            }

            // The handler writes fragment and api state and starts the queue, so it is switched
            // back to Main.
            withContext(Dispatchers.Main) {
                DataListFragmentStsResponseHandler(response, api, fragment, context, items).run()
            }
        } catch (e: Throwable) {
            // 在主线程处理错误
            withContext(Dispatchers.Main) {
                // `e as? Exception` gives null for a non-Exception throwable such as an Error,
                // while the throwable itself is always passed.
                DataListFragmentStsErrorHandler(e as? Exception, e, fragment, context, items).run()
            }
        }
    }
}
