/*
 * Fills one of two feedback-type lists on ApiRequest: the player list when sceneTag is exactly
 * "player", the default list for any other tag. The list is fetched on the IO dispatcher and
 * stored on the Main dispatcher. No network, a non-zero code, null data or a thrown error each
 * store an empty list in the chosen field instead of keeping its earlier value.
 */
package com.soltedor.fenvozo.ui.mine.fragment

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.ApiRequest
import com.soltedor.fenvozo.net.fetchFeedbackTypes
import com.soltedor.network.entity.FeedbackTypeEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 加载类型列表
 */
internal suspend fun loadFeedbackTypeList(
    sceneTag: String,
    apiRequest: ApiRequest,
    requestParam: String,
    resultParam: String
) {
    try {
        // The offline check returns before any request, and this branch assigns on the caller's
        // dispatcher, not Main.
        if (!NetworkMonitor.hasNet) {
            val emptyList = ArrayList<FeedbackTypeEntity>()
            if (sceneTag == "player") {
                apiRequest.mPlayerFeedbackTypeList = emptyList
            } else {
                apiRequest.mDefaultFeedbackTypeList = emptyList
            }
            return
        }

        val feedbackTypeResponse = withContext(Dispatchers.IO) {
            apiRequest.fetchFeedbackTypes(requestParam)
        }
        withContext(Dispatchers.Main) {
            // Success needs both code 0 and non-null data; an empty data list still passes and
            // stores an empty list.
            if (feedbackTypeResponse.code == 0 && feedbackTypeResponse.data != null) {
                // toMutableList gives the field a new mutable list rather than the response's own
                // list.
                val list = feedbackTypeResponse.data!!.toMutableList()
                if (sceneTag == "player") {
                    apiRequest.mPlayerFeedbackTypeList = list
                } else {
                    apiRequest.mDefaultFeedbackTypeList = list
                }
            } else {
                val emptyList = ArrayList<FeedbackTypeEntity>()
                if (sceneTag == "player") {
                    apiRequest.mPlayerFeedbackTypeList = emptyList
                } else {
                    apiRequest.mDefaultFeedbackTypeList = emptyList
                }
            }
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            when (e) {
                is Exception -> {
                    // Only Exception subclasses go through fetchCode; other Throwables skip it.
                    BaseConstant.fetchCode(e)
                    e.message
                }

                else -> {
                    e.message
                }
            }
            val emptyList = ArrayList<FeedbackTypeEntity>()
            if (sceneTag == "player") {
                apiRequest.mPlayerFeedbackTypeList = emptyList
            } else {
                apiRequest.mDefaultFeedbackTypeList = emptyList
            }
        }
    }
}
