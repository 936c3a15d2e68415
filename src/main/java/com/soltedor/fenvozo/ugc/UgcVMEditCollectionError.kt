/*
 * Reports a failed collection edit through EditeResult as "code - message", logging Exceptions
 * first.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager

internal suspend fun UgcVM.editCollectionError(e: Throwable) {
    if (e is Exception) {
        val errorCode = BaseConstant.fetchUiCode(e)
        val errorMsg = e.message ?: ""
        MultiDnsManager.log("UI层：errorCode=" + errorCode + " ,errorMsg=" + errorMsg)
        // A null exception message leaves the text after the dash empty.
        _state.value = UgcState.EditeResult("$errorCode - $errorMsg")
    } else {
        // Throwables that are not Exceptions skip fetchUiCode and get code -2 with a fixed text.
        _state.value = UgcState.EditeResult("${-2} - net work failed to connect")
    }
}
