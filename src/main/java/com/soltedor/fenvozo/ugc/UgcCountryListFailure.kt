/*
 * Logs a failed country-list request with its message, adding BaseConstant.fetchCode's result only
 * when an Exception is passed.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.constant.BaseConstant

internal fun reportCountryListError(e: Exception?, throwable: Throwable) {
    val error = if (e != null) BaseConstant.fetchCode(e) else null
    logDebugD("逻辑测试 请求失败 ${throwable.message} $error", info = "UgcVideoPlayer")
}
