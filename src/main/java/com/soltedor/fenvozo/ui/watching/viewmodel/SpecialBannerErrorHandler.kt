/*
 * Handles a failed special-banner request by logging Exceptions and, in every case, publishing
 * GetSpecialBannerSuccess with null, so the screen gets no banner data instead of an error state.
 */
package com.soltedor.fenvozo.ui.watching.viewmodel

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager
import com.soltedor.fenvozo.ui.watching.state.WatchingViewState

/**
 * 处理特殊横幅接口请求失败逻辑
 * */
internal fun handleSpecialBannerError(e: Throwable, vm: WatchingVM) {
    if (e is Exception) {
        val errorCode = BaseConstant.fetchUiCode(e)
        val errorMsg = e.message ?: ""
        MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
        vm._state.value = WatchingViewState.GetSpecialBannerSuccess(null)
    } else {
        vm._state.value = WatchingViewState.GetSpecialBannerSuccess(null)
    }
}
