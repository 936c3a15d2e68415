/*
 * Turns a special-banner response into view state; only code 0 with non-null data carries the
 * banner.
 */
package com.soltedor.fenvozo.ui.watching.viewmodel

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.ui.watching.state.WatchingViewState
import com.soltedor.network.entity.SpecialBannerRootEntity

/**
 * 处理特殊横幅接口请求结果
 * */
internal fun handleSpecialBannerResult(result: ResponseResult<SpecialBannerRootEntity>, model: BaseViewModel, vm: WatchingVM) {
    if (result.code == 0 && result.data != null) {
        val data = result.data
        vm._state.value = WatchingViewState.GetSpecialBannerSuccess(data!!)
    } else {
        // Any other response passes its code and message to the base view model.
        model.handleNormalErrorCode(result.code, result.msg)
        // The failure still yields GetSpecialBannerSuccess, with a null banner rather than an
        // error state, matching the failure handler.
        vm._state.value = WatchingViewState.GetSpecialBannerSuccess(null)
    }
}
