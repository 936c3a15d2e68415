/*
 * Turns a thrown add or remove failure into a failed product-change state, logging Exceptions with
 * the UI code from BaseConstant.fetchUiCode.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager

internal fun UgcVM.handleCollectionProductChangeError(e: Throwable) {
    if (e is Exception) {
        val errorCode = BaseConstant.fetchUiCode(e)
        val errorMsg = e.message ?: ""
        MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
        _state.value = UgcState.CollectionAddOrRemoveProductResult("$errorCode - $errorMsg")
    } else {
        // Throwables that are not Exception, such as Errors, skip logging and get this fixed "-2"
        // text.
        _state.value = UgcState.CollectionAddOrRemoveProductResult("-2 - net work failed to connect")
    }
}
