/*
 * Requests the init config on Dispatchers.IO and applies the result on Main. With no network, or
 * when anything is thrown, it logs a startup record and falls back to handleLogin.
 */
package com.soltedor.fenvozo.ui.splash.activity

import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.network.entity.ConfigEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SplashActivity.requestInitConfigApi(
    after: (data: ConfigEntity) -> Unit,
    localValue: Int = -1
) {
    try {
        if (NetworkMonitor.hasNet) {
            val result = withContext(Dispatchers.IO) {
                return@withContext fetchInitConfig()
            }
            withContext(Dispatchers.Main) {
                handleInitConfigResult(result, after, localValue)
            }
        } else {
            AppUtil.recordStartupTime(
                1,
                "requestInitConfig initConfig code=-2 , errorMsg=net work failed to connect"
            )
            handleLogin()
        }
    } catch (e: Throwable) {
        // Catching Throwable includes Errors; e as? Exception gives null for those, which
        // handleInitConfigFailure logs as code -999.
        withContext(Dispatchers.Main) {
            handleInitConfigFailure(e as? Exception, e)
        }
    }
}
