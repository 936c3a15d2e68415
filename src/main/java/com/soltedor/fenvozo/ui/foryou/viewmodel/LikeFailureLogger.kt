/*
 * Logs a failed like request through MultiDnsManager with BaseConstant's UI error code and the
 * message. Throwables that are not Exceptions, such as Errors, are dropped without a log line.
 */
package com.soltedor.fenvozo.ui.foryou.viewmodel

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager

/**
 * 点赞请求失败时的日志。
 */
internal fun logLikeFailure(throwable: Throwable) {
    when (throwable) {
        is Exception -> {
            val errorCode = BaseConstant.fetchUiCode(throwable)
            // A null message is logged as an empty string.
            val errorMsg = throwable.message ?: ""
            MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
        }
        else -> {
            // 其它 Throwable 不记录
        }
    }
}
