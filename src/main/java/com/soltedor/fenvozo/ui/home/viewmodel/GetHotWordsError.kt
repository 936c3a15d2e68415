/*
 * Turns a failure from the hot-words call into a HandleError state on HomeVM; an Exception is
 * logged and its code comes from BaseConstant, while any other Throwable gets code -2.
 */
package com.soltedor.fenvozo.ui.home.viewmodel

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.home.state.HomeViewState

fun handleGetHotWordsError(e: Throwable, mOwner: HomeVM) {
    if (e is Exception) {
        val errorCode = BaseConstant.fetchUiCode(e)
        // A null message becomes an empty string for both the log and the state.
        val message = e.message ?: ""
        MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$message")
        mOwner._state.value = HomeViewState.HandleError(errorCode, message)
    } else {
        mOwner._state.value = HomeViewState.HandleError(-2, "net work failed to connect")
    }
}
