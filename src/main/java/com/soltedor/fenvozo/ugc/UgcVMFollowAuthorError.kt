/*
 * Handles a failed follow or unfollow call by logging Exceptions with their UI code; every
 * throwable ends in FollowFailed.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager

internal suspend fun UgcVM.followAuthorError(e: Throwable) {
    if (e is Exception) {
        val errorCode = BaseConstant.fetchUiCode(e)
        val errorMsg = e.message ?: ""
        MultiDnsManager.log("UI层：errorCode=" + errorCode + " ,errorMsg=" + errorMsg)
    }
    _state.value = UgcState.FollowFailed
}
