/*
 * Fills the feedback type list and opens the feedback dialog. Offline, it uses an empty list at
 * once. Otherwise it fetches on the IO dispatcher and passes the result, or any Throwable, to a
 * handler on the main dispatcher.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.ApiRequest
import com.soltedor.network.entity.FeedbackTypeEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadFeedbackInfo(type: String, request: ApiRequest, fetchArg: String, uiArg: String, activity: BasePlayPageActivity<*, *>, isError: Boolean) {
    try {
        if (!NetworkMonitor.hasNet) {
            val data = arrayListOf<FeedbackTypeEntity>()

            // Only "player" selects the player list, and any other type writes the default list.
            if (type == "player"){
                request.mPlayerFeedbackTypeList = data
            } else {
                request.mDefaultFeedbackTypeList = data
            }
            activity.mFeedbackTypeList = data
            activity.showFeedbackDialog(isError)
            return
        }
        val feedbackTypeList = withContext(Dispatchers.IO) {
            fetchFeedbackTypeList(fetchArg)
        }
        withContext(Dispatchers.Main) {
            handleFeedbackResult(feedbackTypeList, uiArg, request, type, activity, isError)
        }
    } catch (ex: Throwable) {
        withContext(Dispatchers.Main) {
            // A Throwable that is not an Exception arrives here as a null first argument.
            handleFeedbackError(ex as? Exception, ex, type, request, activity, isError)
        }
    }
}
