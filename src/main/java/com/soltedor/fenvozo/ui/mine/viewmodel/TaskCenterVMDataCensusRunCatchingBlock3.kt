/*
 * Logs a caught failure's UI code and message when it is an Exception, and ignores any other
 * Throwable.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager

internal fun handleDataCensusError(e: Throwable) {
    if (e is Exception) {
        val code = BaseConstant.fetchUiCode(e)
        val msg = e.message.orEmpty()
        MultiDnsManager.log("UI层：errorCode=$code ,errorMsg=$msg")
    }
}
