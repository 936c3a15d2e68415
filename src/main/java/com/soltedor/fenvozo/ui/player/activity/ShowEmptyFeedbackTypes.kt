/*
 * After a failed fetch, stores an empty feedback list in the player or default cache chosen by tag
 * and in mFeedbackTypeList, then opens the dialog.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.ApiRequest
import com.soltedor.network.entity.FeedbackTypeEntity

fun BaseUgcPlayPageActivity<*, *>.showEmptyFeedbackTypes(exception: Exception?, throwable: Throwable, tag: String, netsApi: ApiRequest) {
    exception?.let { BaseConstant.fetchCode(it) }
    throwable.message
    val list = ArrayList<FeedbackTypeEntity>()
    if (tag == "player") {
        netsApi.mPlayerFeedbackTypeList = list
    } else {
        netsApi.mDefaultFeedbackTypeList = list
    }
    mFeedbackTypeList = list
    showFeedbackDialog()
}
