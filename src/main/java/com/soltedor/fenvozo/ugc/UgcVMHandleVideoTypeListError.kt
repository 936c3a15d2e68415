/*
 * Maps a failed video type list request to a null GetVideoTypeListResult; only Exceptions are
 * first logged through MultiDnsManager with their UI error code and message.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager

internal fun UgcVM.handleVideoTypeListError(e: Throwable) {
    if (e is Exception) {
        val errorResult = BaseConstant.fetchUiCode(e)
        val errorMsg = e.message.orEmpty()
        MultiDnsManager.log("UI\u5c42\uff1aerrorCode=$errorResult ,errorMsg=$errorMsg")
        _state.value = UgcState.GetVideoTypeListResult(null)
    } else {
        _state.value = UgcState.GetVideoTypeListResult(null)
    }
}
