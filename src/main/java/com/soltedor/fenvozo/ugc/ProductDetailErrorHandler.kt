/*
 * Reports a failed product-detail load by publishing ProductDetailResult(null); only Exception
 * instances are also logged with their UI error code and message.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager

internal fun productDetailErrorHandler(vm: UgcVM, e: Throwable) {
    if (e is Exception) {
        val code = BaseConstant.fetchUiCode(e)
        MultiDnsManager.log("UI层：errorCode=$code ,errorMsg=${e.message ?: ""}")
        vm._state.value = UgcState.ProductDetailResult(null)
    } else {
        vm._state.value = UgcState.ProductDetailResult(null)
    }
}
