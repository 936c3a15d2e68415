/*
 * Handles a failure thrown during collect by logging it and then setting CollectError on the state
 * flow.
 */
package com.soltedor.fenvozo.ui.watching.viewmodel

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.watching.state.WatchingViewState
import kotlinx.coroutines.flow.MutableStateFlow

internal fun MutableStateFlow<WatchingViewState>.collectCatchingBlock3(e: Throwable) {
    // Only Exceptions are logged, but every Throwable still ends in CollectError.
    if (e is Exception) {
        MultiDnsManager.log(
            "UI层：errorCode=" + BaseConstant.fetchUiCode(e) + " ,errorMsg=" + (e.message ?: "")
        )
    }
    value = WatchingViewState.CollectError
}
