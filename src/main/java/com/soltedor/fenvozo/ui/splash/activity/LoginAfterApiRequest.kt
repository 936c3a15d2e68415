/*
 * Fetches user info after login: the request runs on the IO dispatcher and its reply goes to
 * handleUserInfoResponse on Main. Any exception from either step is printed and passed to
 * handleUserInfoError on Main.
 */
package com.soltedor.fenvozo.ui.splash.activity

import com.soltedor.fenvozo.net.ApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 登录后获取用户信息的接口
 */
internal suspend fun ApiRequest.loginAfterApiRequest() {
    try {
        val response = withContext(Dispatchers.IO) {
            getUserInfoBlock()
        }

        withContext(Dispatchers.Main) {
            handleUserInfoResponse(response)
        }

    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            handleUserInfoError(e)
        }
    }
}
