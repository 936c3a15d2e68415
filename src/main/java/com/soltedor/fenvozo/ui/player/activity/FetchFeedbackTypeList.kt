/*
 * Loads feedback types and always ends by opening the feedback dialog. Offline, an empty list goes
 * into the cache chosen by tag. Online, the fetch runs on IO and showFeedbackTypeResult handles
 * the response on Main. Any throwable goes to showEmptyFeedbackTypes on Main.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.ApiRequest
import com.soltedor.network.entity.FeedbackTypeEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BaseUgcPlayPageActivity<*, *>.fetchFeedbackTypeList(tag: String, netsApi: ApiRequest, api: String, result: String) {
    try {
        if (!NetworkMonitor.hasNet) {
            val list = ArrayList<FeedbackTypeEntity>()
            if (tag == "player") {
                netsApi.mPlayerFeedbackTypeList = list
            } else {
                netsApi.mDefaultFeedbackTypeList = list
            }
            mFeedbackTypeList = list
            showFeedbackDialog()
            return
        }
        val response = withContext(Dispatchers.IO) { netsApi.requestFeedbackTypeList(api) }
        withContext(Dispatchers.Main) {
            showFeedbackTypeResult(response, result, netsApi, tag)
        }
    } catch (e: Throwable) {
        // A throwable that is not an Exception passes null here, but it is still handed on.
        val ex = e as? Exception
        withContext(Dispatchers.Main) {
            showEmptyFeedbackTypes(ex, e, tag, netsApi)
        }
    }
}
