/*
 * Only logs the code and message of a failed first-page popup request. It sets no view state, and
 * a non-Exception throwable is not logged.
 */
package com.soltedor.fenvozo.ui.home.viewmodel

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager

/**
 * Error handler for first page popup request.
 */
internal fun firstPagePopErrorHandler(e: Throwable) {
    if (e is Exception) {
        val errorCode = BaseConstant.fetchUiCode(e)
        val errorMsg = e.message ?: ""
        MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
    }
}
