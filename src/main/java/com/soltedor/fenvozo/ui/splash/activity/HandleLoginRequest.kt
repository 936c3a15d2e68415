/*
 * Registers the app as a visitor during splash and routes to the main screen or the login-failure
 * path. Offline, it logs the failure, posts the failure runnable, stops the countdown and returns
 * before any request. Online, it calls visitorRegister on the IO dispatcher and passes the
 * response to handleLoginResult on the main thread. Any throwable is turned into a code on the
 * main thread, which picks go2Main or failure and can also report the error.
 */
package com.soltedor.fenvozo.ui.splash.activity

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.usecase.ReportApiErrorUseCase
import com.soltedor.network.constant.NetWorkConstant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SplashActivity.handleLoginRequest() {
    try {
        if (!NetworkMonitor.hasNet) {
            // The -2 here appears only in the logged text.
            AppUtil.recordStartupTime(1, "handleLogin failed code{" + -2 + "} errorMsg{net work failed to connect}")
            runOnUiThread(loginFailureRunnable())
            cancelCountDown()
            return
        }
        val resp = withContext(Dispatchers.IO) {
            val params = mutableMapOf<String, String>()

            RetrofitClient.service.visitorRegister(params)
        }
        withContext(Dispatchers.Main) {
            handleLoginResult(resp)
        }
    } catch (t: Throwable) {
        withContext(Dispatchers.Main) {
            // fetchCode takes an Exception, so other throwables such as Errors get -999.
            val code = if (t is Exception) BaseConstant.fetchCode(t) else -999
            val msg = t.message ?: ""
            AppUtil.recordStartupTime(1, "handleLogin failed code{$code} errorMsg{$msg}")
            // Codes 10009 and 20005 go to the main screen despite the failure.
            if (code == 10009 || code == 20005) {
                go2Main()
            } else {
                runOnUiThread(loginFailureRunnable())
            }
            cancelCountDown()
            if (code == -3) {
                ReportApiErrorUseCase.reportError(
                    System.currentTimeMillis(),
                    -5,
                    msg,
                    NetWorkConstant.BASE_URL + "visitorRegister"
                )
            }
        }
    }
}
