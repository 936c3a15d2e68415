package com.soltedor.fenvozo.ugc

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager

/**
 * Handles a thrown public collection list request, ending in the same null GetCollectionListResult
 * state.
 */
internal fun handleCollectionPublicListFailure(e: Throwable, vm: UgcVM) {
    // Only Exceptions are logged, with their UI error code.
    if (e is Exception) {
        val errorCode = BaseConstant.fetchUiCode(e)
        val errorMsg = e.message ?: ""
        MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
    }
    vm._state.value = UgcState.GetCollectionListResult(null)
}
