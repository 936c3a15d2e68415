/*
 * On a config failure, resets the ApiClient service and blanks the cached "cache_base_url" entry
 * before moving on to handleLogin.
 */
package com.soltedor.fenvozo.ui.splash.activity

import com.soltedor.base.util.CacheUtils
import com.soltedor.fenvozo.net.ApiClient

internal fun FastSplashActivity.handleInitConfigError(e: Exception) {
    e.message
    ApiClient.getInstance().resetService()
    CacheUtils.getInstance().put("cache_base_url", "")
    handleLogin()
}
