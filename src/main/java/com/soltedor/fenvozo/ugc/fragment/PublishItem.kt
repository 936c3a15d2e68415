/*
 * Runs one publish attempt for a list item. It checks connectivity first, sends the request on the
 * IO dispatcher, then passes the response or any thrown error to its handler on the main
 * dispatcher.
 */
package com.soltedor.fenvozo.ugc.fragment

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.network.entity.DataListItemStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun publishItem(
    fragment: DataListFragment,
    id: Int,
    type: Int,
    item: DataListItemStyle,
    position: Int
) {
    try {
        // With no network the request is never sent, and the item gets "-2 - net work failed to
        // connect".
        if (!NetworkMonitor.hasNet) {
            val errMsg = "${-2} - ${"net work failed to connect"}"
            fragment.dismissLoading()
            DataListFragment.`onPublishResult$handleResult`(item, fragment, position, errMsg)
            return
        }
        val response = withContext(Dispatchers.IO) {
            publishCall(id, type)
        }
        withContext(Dispatchers.Main) {
            handlePublishResult(response, fragment, item, position)
        }
    } catch (e: Throwable) {
        // 错误处理
        val ex = when (e) {
            is Exception -> e
            else -> null
        }
        // The original throwable is passed too, so its message is kept even when the exception
        // argument is null.
        withContext(Dispatchers.Main) {
            handlePublishError(ex, e, fragment, item, position)
        }
    }
}
