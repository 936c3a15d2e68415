package com.soltedor.fenvozo.ui.foryou.viewmodel

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager

/**
 * 仅 UI 层打日志，不影响业务
 */
internal fun followAuthorError(it: Throwable) {
    // Only Exception subclasses are logged; other errors produce no log line.
    if (it is java.lang.Exception) {
        val errorCode = BaseConstant.fetchUiCode(it)
        val errorMsg = it.message.orEmpty()
        MultiDnsManager.log("UI层：errorCode=${errorCode} ,errorMsg=${errorMsg}")
    }
}
