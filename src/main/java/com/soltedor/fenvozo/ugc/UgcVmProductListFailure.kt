/*
 * Follows the same flow as the list failure handler, but sets the product list state to null.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager

/**
 * 处理获取商品列表失败结果
 */
fun handleProductListFailure(vm: UgcVM, e: Throwable) {
    // Throwables that are not Exceptions are not logged.
    if (e is Exception) {
        val uiError = BaseConstant.fetchUiCode(e)
        val uiMsg = e.message ?: ""
        MultiDnsManager.log("UI层：errorCode=$uiError ,errorMsg=$uiMsg")
    }
    vm._state.value = UgcState.GetProductListResult(null)
}
