/*
 * Same request flow: page curPageNo is loaded on IO, a good response goes to setDataByResponse on
 * the main thread, and loadingMap's navId entry is removed on each outcome shown.
 */
package com.soltedor.fenvozo.ui.reader.fragment

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.RetrofitClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BookShelfItemFragment.refreshDataInlinedApiRequest2(isLoadMore: Boolean) {
    try {
        if (!NetworkMonitor.hasNet) {
            loadingMap.remove(navId)
            return
        }
        val response = withContext(Dispatchers.IO) {
            RetrofitClient.service.getStoryCollectList(
                mapOf("page_no" to "${curPageNo}")
            )
        }
        withContext(Dispatchers.Main) {
            // Success needs both code 0 and non-null data; code 0 with null data falls to the else
            // branch and only clears the entry.
            if (response.code == 0 && response.data != null) {
                val commResponse = response.data ?: return@withContext
                setDataByResponse(commResponse, isLoadMore)
                loadingMap.remove(navId)
            } else {
                loadingMap.remove(navId)
            }
        }
    } catch (e: Throwable) {
        if (e is CancellationException) {
            loadingMap.remove(navId)
            throw e
        }
        withContext(Dispatchers.Main) {
            // Only Exception subclasses reach BaseConstant.fetchCode; an Error still clears the
            // entry but is not passed on.
            if (e is Exception) {
                BaseConstant.fetchCode(e)
            }
            loadingMap.remove(navId)
        }
    }
}
