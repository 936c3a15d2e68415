/*
 * Removes stories from the collection by posting their ids with is_collect "0" to storyCollect on
 * the IO dispatcher. Back on Main it dismisses loading, then reloads from page one and sends a
 * bookshelf-viewed refresh event, or toasts the failure message.
 */
package com.soltedor.fenvozo.ui.reader.fragment

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.event.RefreshBookshelfViewedEvent
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.EventUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BookShelfItemFragment.deleteItemsApiRequest1(idsStr: String) {
    try {
        // With no network it returns before any request, dismissal or toast.
        if (NetworkMonitor.hasNet.not()) {
            return
        }
        val params = mapOf(
            "story_ids" to idsStr,
            "is_collect" to "0"
        )
        val result = withContext(Dispatchers.IO) {
            RetrofitClient.service.storyCollect(params)
        }
        withContext(Dispatchers.Main) {
            // Success needs both code 0 and non-null data; any other reply toasts the server's msg
            // instead.
            if (result.code == 0 && result.data != null) {
                val entity = result.data!!
                val msg = result.info
                dismissLoading()
                // The page counter is reset to 1 before refreshData is called.
                curPageNo = 1
                refreshData()
                EventUtil.sendRefreshBookViewedEvent(RefreshBookshelfViewedEvent())
            } else {
                val code = result.code
                val msg = result.msg
                dismissLoading()
                ToastUtils.showByCustomView(msg, false)
            }
        }
    } catch (e: Throwable) {
        // Any Throwable from the request lands here, and the dismissal and toast of e.message are
        // switched back to Main.
        withContext(Dispatchers.Main) {
            val code = (e as? Exception)?.let { BaseConstant.fetchCode(it) }
            val msg = e.message
            dismissLoading()
            ToastUtils.showByCustomView(msg, false)
        }
    }
}
