package com.soltedor.fenvozo.ui.splash.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.RegisterEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 处理登录接口请求
 */
internal suspend fun FastSplashActivity.handleLoginApiRequest() {
    // The request runs on IO, and both the result and any failure are handed to the main thread so
    // the handlers can touch the UI.
    try {
        val response = withContext(Dispatchers.IO) {
            handleLoginBlock()
        }

        withContext(Dispatchers.Main) {
            handleLoginAfter(response)
        }

    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            handleLoginError(e)
        }
    }
}

/** The sign-up request of this login step (visitor registration). */
internal suspend fun FastSplashActivity.handleLoginBlock() = requestRegister()

/** Applies the sign-up reply (saves the account, moves on). */
internal fun FastSplashActivity.handleLoginAfter(response: ResponseResult<RegisterEntity>) = handleLoginResponse(response)
