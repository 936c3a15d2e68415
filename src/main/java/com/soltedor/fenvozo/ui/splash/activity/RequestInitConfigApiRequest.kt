/*
 * Fetches the init config on the IO dispatcher and handles it on the main thread. A zero code with
 * data caches the config and passes it to after. A non-zero code, null data or any exception
 * resets ApiClient, blanks cache_base_url and calls handleLogin.
 */
package com.soltedor.fenvozo.ui.splash.activity

import com.soltedor.base.util.CacheUtils
import com.soltedor.fenvozo.net.ApiClient
import com.soltedor.network.entity.ConfigEntity
import com.soltedor.fenvozo.constant.ConfigCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FastSplashActivity.requestInitConfigApiRequest(
    after: (ConfigEntity) -> Unit
) {
    try {
        val response = withContext(Dispatchers.IO) {
            ApiClient.apiService().getInitConfig()
        }
        // Switching back to Dispatchers.Main puts saveConfig, the after callback and handleLogin
        // on the main thread.
        withContext(Dispatchers.Main) {
            if (response.code == 0 && response.data != null) {
                response.data?.let { configEntity ->
                    ConfigCache.saveConfig(configEntity)
                    after(configEntity)
                }
            } else {
                response.code
                response.msg.length
                ApiClient.reset()
                // Clearing cache_base_url together with ApiClient.reset() drops the stored base
                // URL before handleLogin runs.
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
            this@requestInitConfigApiRequest.handleLogin()
        }
    }
}
