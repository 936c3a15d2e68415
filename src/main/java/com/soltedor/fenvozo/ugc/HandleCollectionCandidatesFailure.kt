package com.soltedor.fenvozo.ugc

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager

/**
 * Handles a thrown collection candidates request: logs Exceptions, then publishes a null result.
 */
internal fun handleCollectionCandidatesFailure(e: Throwable, vm: UgcVM) {
    // Other Throwables skip logging but still get the null state.
    if (e is Exception) {
        val errorCode = BaseConstant.fetchUiCode(e)
        // A null message is logged as empty.
        val errorMsg = e.message ?: ""
        MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
    }
    vm._state.value = UgcState.CollectionCandidatesResult(null)
}
