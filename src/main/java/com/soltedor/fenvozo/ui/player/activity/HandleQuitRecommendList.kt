/*
 * Saves the response data on the activity only when code is 0 and data is non-null; otherwise the
 * stored list is untouched.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.QuitRecommendListEntity

internal fun handleQuitRecommendList(
    rsp: ResponseResult<List<QuitRecommendListEntity>>,
    activity: BasePlayPageActivity<*, *>
) {
    val code = rsp.code
    val data = rsp.data
    if (code == 0 && data != null) {
        activity.mQuitRecommendList = data
    } else {
        val msg = rsp.msg
    }
}
