/*
 * Fetches the initial configuration for the splash screen. Without a network it records the
 * failure and goes straight to login. Otherwise it runs the request on the IO dispatcher and hands
 * the result to the main thread. Any throwable, even one thrown by the result handler, is reported
 * on the main thread.
 */
package com.soltedor.fenvozo.ui.splash.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.util.AppUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 拉取初始化配置：无网络时直接登录，否则在 IO 线程请求，结果回到主线程处理
 */
suspend fun SplashActivity.requestInitConfig(localValue: Int) {
    try {
        if (!NetworkMonitor.hasNet) {
            AppUtil.recordStartupTime(
                1,
                "requestInitConfig initConfig code=${-2} , errorMsg=net work failed to connect"
            )
            handleLogin()
            return
        }
        val result: ResponseResult<*> = withContext(Dispatchers.IO){
            requestInitConfigBlock()
        }
        withContext(Dispatchers.Main){
            applyInitConfigResult(result, this@requestInitConfig, localValue, this@requestInitConfig, this@requestInitConfig)
        }
    } catch (e: Throwable) {
        // A throwable that is not an Exception becomes null here but is still passed in full as
        // the second argument.
        val ce = e as? Exception
        withContext(Dispatchers.Main) {
            reportInitConfigFailure(ce, e, this@requestInitConfig)
        }
    }
}
