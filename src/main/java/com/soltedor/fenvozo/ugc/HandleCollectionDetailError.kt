/*
 * Handles a thrown detail-fetch failure: Exceptions are logged with their UI code and message, and
 * every throwable ends in a null detail result.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager

internal fun UgcVM.handleCollectionDetailError(e: Throwable) {
    if (e is Exception) {
        val errorCode = BaseConstant.fetchUiCode(e)
        val errorMsg = e.message ?: ""
        MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
    }
    _state.value = UgcState.CollectionDetailResult(null)
}
