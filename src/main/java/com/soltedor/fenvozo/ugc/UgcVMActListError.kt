/*
 * Fallback for a thrown activity-list request: whatever is thrown, a null list is posted to vm's
 * state.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager

/** 活动列表请求异常兜底。 */
internal suspend fun ugcVMActListError(e: Throwable, vm: UgcVM) {
    // Only Exceptions are logged; other Throwables skip logging.
    if (e is Exception) {
        val errorCode = BaseConstant.fetchUiCode(e)
        val errorMsg = e.message ?: ""
        MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
    }
    vm._state.value = UgcState.ActListResult(null)
}
