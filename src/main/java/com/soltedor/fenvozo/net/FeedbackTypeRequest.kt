/*
 * Loads the feedback types for local and hands them to callback. Without a network it saves and
 * delivers an empty list right away. Otherwise fetchFeedbackTypes runs on IO, and
 * feedbackTypeSuccess or feedbackTypeFailure handles the outcome on the main thread.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.network.entity.FeedbackTypeEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ApiRequest.getFeedbackTypeListApiRequest(
    local: String,
    callback: (List<FeedbackTypeEntity>) -> Unit
) {
    try {
        // This offline branch runs on the caller's dispatcher, not on Main.
        if (!NetworkMonitor.hasNet) {
            val result = arrayListOf<FeedbackTypeEntity>()
            if (local == "player") {
                mPlayerFeedbackTypeList = result
            } else {
                mDefaultFeedbackTypeList = result
            }
            callback(result)
            return
        }
        val response = withContext(Dispatchers.IO) { fetchFeedbackTypes(local) }
        withContext(Dispatchers.Main) {
            // local is passed as both type arguments, so success and fallback write to the same
            // list.
            feedbackTypeSuccess(response, local, local, callback)
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            feedbackTypeFailure(e, e, local, callback)
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            feedbackTypeFailure(null, e, local, callback)
        }
    }
}
