/*
 * Turns a feedback-type response into the dialog's list. Code 0 with data uses that data, and
 * anything else uses an empty list. The cache gets a copy made by toMutableList, and
 * mFeedbackTypeList is set before the dialog opens.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.ApiRequest
import com.soltedor.network.entity.FeedbackTypeEntity

fun BaseUgcPlayPageActivity<*, *>.showFeedbackTypeResult(response: ResponseResult<List<FeedbackTypeEntity>>, result: String, netsApi: ApiRequest, tag: String) {
    val list: List<FeedbackTypeEntity>
    if (response.code == 0 && response.data != null) {
        list = response.data!!
        response.info
        // On success the cache is chosen by result, and on failure by tag.
        if (result == "player") {
            netsApi.mPlayerFeedbackTypeList = list.toMutableList()
        } else {
            netsApi.mDefaultFeedbackTypeList = list.toMutableList()
        }
    } else {
        response.code
        response.msg.length
        list = ArrayList()
        if (tag == "player") {
            netsApi.mPlayerFeedbackTypeList = list.toMutableList()
        } else {
            netsApi.mDefaultFeedbackTypeList = list.toMutableList()
        }
    }
    mFeedbackTypeList = list
    showFeedbackDialog()
}
