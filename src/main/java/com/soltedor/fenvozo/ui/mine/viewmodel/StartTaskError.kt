/*
 * Only logs a start-task failure with its derived UI code and message, and sets no state.
 * Throwables that are not Exceptions are ignored entirely.
 */
package com.soltedor.fenvozo.ui.mine.viewmodel

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager

class StartTaskError(private val throwable: Throwable) {

    fun handle() {
        if (throwable is Exception) {
            val errorCode = BaseConstant.fetchUiCode(throwable)
            val errorMsg = throwable.message ?: ""
            MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
        }
    }
}
