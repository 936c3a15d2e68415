/*
 * Logs a failed follow call's error code and message through MultiDnsManager and does not rethrow.
 */
package com.soltedor.fenvozo.ui.foryou.viewmodel

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager

/**
 * 仅 UI 层打日志，不影响业务
 */
internal fun followAuthorError(e: Throwable) {
    // Throwables that are not Exceptions, such as Errors, are skipped without any log.
    if (e is java.lang.Exception) {
        val errorCode = BaseConstant.fetchUiCode(e)
        val errorMsg = e.message.orEmpty()
        MultiDnsManager.log("UI层：errorCode=${errorCode} ,errorMsg=${errorMsg}")
    }
}
