/*
 * Swaps an old token for a new one on the splash screen. It calls refreshToken on the IO
 * dispatcher with the old token and account type, then saves the returned token on the main
 * thread. Offline, it returns at once and the stored token stays unchanged.
 */
package com.soltedor.fenvozo.ui.splash.activity

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.network.entity.RefreshTokenEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SplashActivity.refreshTokenRequest(token: String, accountType: Int) {
    try {
        if (!NetworkMonitor.hasNet) return
        val resp = withContext(Dispatchers.IO) {
            val params = mapOf("old_token" to token, "account_type" to accountType.toString())
            RetrofitClient.service.refreshToken(params)
        }
        withContext(Dispatchers.Main) {
            // It saves only when code is 0 and data is non-null; otherwise it keeps the current
            // token.
            if (resp.code == 0 && resp.data != null) {
                // If data is not a RefreshTokenEntity, the cast throws and the catch below handles
                // it.
                val t = resp.data as RefreshTokenEntity
                UserUtil.saveToken(t.token)
            }
        }
    } catch (th: Throwable) {
        withContext(Dispatchers.Main) {
            if (th is Exception) BaseConstant.fetchCode(th)
        }
    }
}
