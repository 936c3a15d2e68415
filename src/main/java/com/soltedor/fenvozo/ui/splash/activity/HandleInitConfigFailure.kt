/*
 * Logs a failed init-config request and falls back to handleLogin; the code comes from
 * BaseConstant.fetchCode, or -999 when no Exception is given.
 */
package com.soltedor.fenvozo.ui.splash.activity

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.util.AppUtil

internal fun SplashActivity.handleInitConfigFailure(it: Exception?, e: Throwable) {
    val code = if (it != null) BaseConstant.fetchCode(it) else -999
    AppUtil.recordStartupTime(1, "requestInitConfig initConfig code=$code , errorMsg=${e.message ?: ""}")
    handleLogin()
}
