/*
 * Turns a failed product edit into an EditeResult error string of the form "code - message".
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager

internal suspend fun UgcVM.editProductError(e: Throwable) {
    if (e is Exception) {
        val errorCode = BaseConstant.fetchUiCode(e)
        val errorMsg = e.message ?: ""
        MultiDnsManager.log("UI层：errorCode=" + errorCode + " ,errorMsg=" + errorMsg)
        // For example, code 500 with no message gives "500 - ".
        _state.value = UgcState.EditeResult("$errorCode - $errorMsg")
    } else {
        // Throwables that are not Exceptions are not logged and get code -2 with a fixed text.
        _state.value = UgcState.EditeResult("${-2} - net work failed to connect")
    }
}
