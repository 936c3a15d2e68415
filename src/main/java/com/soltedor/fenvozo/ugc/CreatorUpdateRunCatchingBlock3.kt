/*
 * Logs a failed creator-update request's UI error code and message; throwables that are not
 * Exceptions are skipped and no state changes.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager

fun UgcVM.creatorUpdateRunCatchingBlock3(e: Throwable) { if (e is Exception) {
        if (e is Exception) {
            val errorCode = BaseConstant.fetchUiCode(e)
            val errorMsg = e.message.orEmpty()
            MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
        }
    }}
