/*
 * Logs a thrown error's UI error code and message through MultiDnsManager.
 */
package com.soltedor.fenvozo.ui.watching.viewmodel

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager

internal fun handleUnLikeError(e: Throwable) {
    // Throwables that are not Exceptions, such as Errors, log nothing.
    if (e is Exception) {
        val errorCode = BaseConstant.fetchUiCode(e)
        MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=${e.message ?: ""}")
    }
}
