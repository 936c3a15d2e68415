/*
 * Turns refresh failures into a code and message, marks the refresh finished and posts a
 * NeedReLoginEvent only when AuthEventGate.tryReLogin returns true.
 */
package com.soltedor.fenvozo.ui.main

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.viewmodel.AuthEventGate
import com.soltedor.fenvozo.event.NeedReLoginEvent
import com.soltedor.fenvozo.util.EventUtil

internal fun handleRefreshTokenFailure(exception: Exception?, throwable: Throwable) {
    val code = if (exception != null) {
        BaseConstant.fetchCode(exception)
    } else {
        -999
    }
    val msg = throwable.message ?: ""
    onRefreshTokenFailed(code, msg)
}

internal fun onRefreshTokenFailed(code: Int, msg: String) {
    // Failure description is built but not reported anywhere
    val failureMessage = "刷新Token失败code{$code} msg{$msg}，强制执行游客注册"
    AuthEventGate.onRefreshFinished()
    // The refresh is ended before this check; a false result sends no event.
    if (AuthEventGate.tryReLogin()) {
        EventUtil.sendNeedReLoginEvent(NeedReLoginEvent())
    }
}
