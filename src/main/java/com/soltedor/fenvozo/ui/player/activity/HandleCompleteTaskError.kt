/*
 * Sends a non-null exception to BaseConstant.fetchCode; a null exception skips that call.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.constant.BaseConstant

/**
 * 完成任务异常处理：解析错误码。
 */
private fun handleCompleteTaskError(exception: Exception?, e: Throwable) {
    exception?.let { BaseConstant.fetchCode(it) }
    e.message
}
