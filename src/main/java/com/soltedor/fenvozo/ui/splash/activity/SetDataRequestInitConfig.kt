/*
 * Fetches the init config on the IO dispatcher and handles the result on the main thread. On
 * success it caches the config; only when isNotFirstLaunch is false does it record a startup time
 * and go on to handleConfigData. When install_notification_permissions is 1, it first goes through
 * checkNotifications. A failed response or any exception resets ApiClient, blanks cache_base_url
 * and calls handleLogin.
 */
package com.soltedor.fenvozo.ui.splash.activity

import com.soltedor.base.util.CacheUtils
import com.soltedor.fenvozo.net.ApiClient
import com.soltedor.fenvozo.constant.ConfigCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.soltedor.fenvozo.util.AppUtil

internal suspend fun FastSplashActivity.setDataRequestInitConfig() {

    try {
        // 放 IO 线程
        val response = withContext(Dispatchers.IO) {
            ApiClient.apiService().getInitConfig()
        }
        withContext(Dispatchers.Main) {
            if (response.code == 0 && response.data != null) {
                response.data?.let { configEntity ->
                    ConfigCache.saveConfig(configEntity)
                    // On later launches the config is cached but nothing more happens in this
                    // function.
                    if (!isNotFirstLaunch){
                        AppUtil.recordStartupTime(1, "requestInitConfig 首次 after")
                        if (ConfigCache.getConfig().install_notification_permissions == 1) {
                            cancelCountDown()
                            // Both callbacks call handleConfigData, so the flow goes on whatever
                            // checkNotifications reports; the countdown is cancelled first.
                            checkNotifications(
                                { this@setDataRequestInitConfig.handleConfigData(configEntity) },
                                { this@setDataRequestInitConfig.handleConfigData(configEntity) }
                            )
                        } else {
                            handleConfigData(configEntity)
                        }
                    }
                }
            }else{
                response.code
                response.msg.length
                ApiClient.reset()
                CacheUtils.putString("cache_base_url", "")
                handleLogin()
            }
        }

    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            e.message
            ApiClient.reset()
            CacheUtils.putString("cache_base_url", "")
            handleLogin()
        }
    }
}
