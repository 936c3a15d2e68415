/*
 * Logs a failed delete-product request's UI error code and message; no state is emitted, so
 * observers see no result for this failure.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager

fun UgcVM.deleteProductRunCatchingBlock3(e: Throwable) { if (e is Exception) {
        if (e is Exception) {
            val errorCode = BaseConstant.fetchUiCode(e)
            val errorMsg = e.message.orEmpty()
            MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
        }
    }}
