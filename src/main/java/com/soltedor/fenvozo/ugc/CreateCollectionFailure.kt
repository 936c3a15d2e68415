/*
 * Turns a failure thrown while creating a collection into a CreateResult state with id 0 and an
 * error text in the form of a code, a dash and a message.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager

suspend fun UgcVM.createCollectionFailure(
    e: Throwable
) {
    // Only Exception instances are logged and keep their own code and message.
    if (e is Exception) {
        val errorCode = BaseConstant.fetchUiCode(e)
        val errorMsg = e.message ?: ""
        MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
        _state.value = UgcState.CreateResult(0,"$errorCode - $errorMsg")
    } else {
        // Other throwables get the fixed code -2 and a connection-failure text.
        _state.value = UgcState.CreateResult(0,"${-2} - net work failed to connect")
    }
}
