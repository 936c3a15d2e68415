/*
 * Logs a failed play-duration report through MultiDnsManager with BaseConstant's UI code and the
 * message, or an empty string when there is none. Non-Exception throwables are not logged.
 */
package com.soltedor.fenvozo.ui.foryou.viewmodel

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager

/**
 * 上报播放时长请求失败日志
 */
internal fun logReportPlayDurationFailure(throwable: Throwable) {
    when (throwable) {
        is Exception -> {
            val errorCode = BaseConstant.fetchUiCode(throwable)
            val errorMsg = throwable.message ?: ""
            MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
        }
        else -> { }
    }
}
