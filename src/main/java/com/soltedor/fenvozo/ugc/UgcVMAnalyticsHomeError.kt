/*
 * Fallback for a thrown analytics-home request: Exceptions are logged with their UI code and
 * message, and any Throwable ends in a null analytics result.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager

/** analytics_home 请求异常兜底。 */
internal suspend fun ugcVMAnalyticsHomeError(e: Throwable, vm: UgcVM) {
    if (e is Exception) {
        val errorCode = BaseConstant.fetchUiCode(e)
        val errorMsg = e.message ?: ""
        MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
    }
    vm._state.value = UgcState.AnalyticsHomeResult(null)
}
