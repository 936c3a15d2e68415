/*
 * Unpublishes one data-list item by id and type and reports the outcome for the item at the given
 * position. When offline, no request is made: loading is dismissed and a fixed failure string goes
 * to the fragment. Otherwise unpublishCall runs on IO and its result is handled on Main. Any
 * throwable is sent to handleUnpublishError on Main.
 */
package com.soltedor.fenvozo.ugc.fragment

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.network.entity.DataListItemStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DataListFragmentUnpublishResult(
    private val id: Int,
    private val type: Int,
    private val fragment: DataListFragment,
    private val item: DataListItemStyle,
    private val position: Int
) {
    suspend fun run() {
        try {
            if (!NetworkMonitor.hasNet) {
                // The text starts with -2, followed by a message.
                val result = "-2 - net work failed to connect"
                fragment.dismissLoading()
                fragment.handleUnPublishResult(item, position, result)
                return
            }

            // 在IO线程执行网络请求
            val result = withContext(Dispatchers.IO) {
                unpublishCall(id, type)
            }

            // 在主线程更新UI
            withContext(Dispatchers.Main) {
                handleUnpublishResult(result, fragment, item, position)
            }
        } catch (e: Throwable) {
            // 在主线程处理错误
            withContext(Dispatchers.Main) {
                // As in the upload path, the Exception argument is null when the throwable is not
                // an Exception.
                handleUnpublishError(e as? Exception, e, fragment, item, position)
            }
        }
    }
}
