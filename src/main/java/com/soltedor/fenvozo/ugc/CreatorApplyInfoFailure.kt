/*
 * Handles a failure thrown by the creator-apply-info call by always emitting
 * CreatorApplyInfoResult(null), so the screen receives no data.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager

suspend fun UgcVM.creatorApplyInfoFailure(
    e: Throwable
) {
    // Only Exception instances log their code and message first.
    if (e is Exception) {
        val errorCode = BaseConstant.fetchUiCode(e)
        val errorMsg = e.message ?: ""
        MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
        _state.value = UgcState.CreatorApplyInfoResult(null)
    }else{
        // Other throwables reach the same null state without logging.
        _state.value = UgcState.CreatorApplyInfoResult(null)
    }
}
