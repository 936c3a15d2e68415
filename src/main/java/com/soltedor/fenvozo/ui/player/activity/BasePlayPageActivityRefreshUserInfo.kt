/*
 * Fetches the user's profile on the IO dispatcher and, on the main thread, saves it through
 * UserUtil only when the code is 0 and data is present. Without network, on any other code or on
 * an error, the saved profile is left unchanged and nothing is shown.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.util.UserUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend inline fun getUserInfo() {
    try {
        // Offline, no request is made and the call returns at once.
        if (!NetworkMonitor.hasNet) return
        withContext(Dispatchers.IO) {
            RetrofitClient.service.getUserInfo()
        }.run {
            withContext(Dispatchers.Main) {
                if (code == 0 && data != null) {
                    val result = data!!
                    val info = this@run.info
                    UserUtil.saveUserInfo(result)
                } else {
                    val code = this@run.code
                    val msg = this@run.msg
                    if (msg.isNotEmpty()) {

                    }
                }

            }
        }

    } catch (throwable: Throwable) {
        // Every throwable, coroutine cancellation included, is caught here, so a failed fetch
        // never reaches the caller.
        val exception = throwable as? Exception
        withContext(Dispatchers.Main) {
            val fetchCode = exception?.let { BaseConstant.fetchCode(it) }
            val fetchMsg = throwable.message
        }
    }

}
