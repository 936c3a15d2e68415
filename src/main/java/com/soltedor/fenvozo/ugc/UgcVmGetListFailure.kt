/*
 * Turns a failed list request into a null list result for the UI.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager

/**
 * 处理获取列表失败结果
 */
fun handleGetListFailure(vm: UgcVM, e: Throwable) {
    // Throwables that are not Exceptions skip the log but still set the null state.
    if (e is Exception) {
        val uiError = BaseConstant.fetchUiCode(e)
        val uiMsg = e.message ?: ""
        MultiDnsManager.log("UI层：errorCode=$uiError ,errorMsg=$uiMsg")
    }
    vm._state.value = UgcState.GetListResult(null)
}
