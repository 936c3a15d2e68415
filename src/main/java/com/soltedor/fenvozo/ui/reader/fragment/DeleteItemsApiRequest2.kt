/*
 * Deletes stories by posting their ids to delStoryHistory on the IO dispatcher, then on Main
 * dismisses loading and either reloads from page one or toasts the server or exception message.
 * Unlike the storyCollect variant, it sends no refresh event.
 */
package com.soltedor.fenvozo.ui.reader.fragment

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BookShelfItemFragment.deleteItemsApiRequest2(idsStr: String) {
    try {
        // Offline, it returns before any request, dismissal or toast.
        if (NetworkMonitor.hasNet.not()) {
            return
        }
        val params = mapOf(
            "story_ids" to idsStr
        )
        val result = withContext(Dispatchers.IO) {
            RetrofitClient.service.delStoryHistory(params)
        }
        withContext(Dispatchers.Main) {
            // Only code 0 with non-null data counts as success; otherwise result.msg is toasted.
            if (result.code == 0 && result.data != null) {
                val entity = result.data!!
                val msg = result.info
                dismissLoading()
                curPageNo = 1
                refreshData()
            } else {
                val code = result.code
                val msg = result.msg
                dismissLoading()
                ToastUtils.showByCustomView(msg, false)
            }
        }
    } catch (e: Throwable) {
        // Failures of any Throwable type are handled on Main, toasting e.message after dismissing
        // loading.
        withContext(Dispatchers.Main) {
            val code = (e as? Exception)?.let { BaseConstant.fetchCode(it) }
            val msg = e.message
            dismissLoading()
            ToastUtils.showByCustomView(msg, false)
        }
    }
}
