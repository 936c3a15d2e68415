/*
 * Loads the user's info only when NetworkMonitor reports a connection. The request runs on the IO
 * dispatcher. A successful result is handed to ApiRequest.saveUserInfoAndCheckGroup on the main
 * dispatcher. Anything thrown in the request or that callback is caught, and an Exception is
 * passed to BaseConstant.fetchCode on the main thread.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchUserInfoAndSave(apiRequest: ApiRequest) {
    try {
        if (!NetworkMonitor.hasNet) return

        val userInfoResponse = withContext(Dispatchers.IO) {
            RetrofitClient.service.getUserInfo()
        }

        withContext(Dispatchers.Main) {
            // Success needs both code 0 and non-null data.
            if (userInfoResponse.code == 0 && userInfoResponse.data != null) {
                val userInfo = userInfoResponse.data!!
                userInfoResponse.info

                apiRequest.saveUserInfoAndCheckGroup(userInfo)

            } else {
                userInfoResponse.code
                userInfoResponse.msg.length
            }
        }
    } catch (e: Throwable) {
        // 🌟 捕获请求与回调中的所有异常
        val ex = e as? Exception
        withContext(Dispatchers.Main) {
            if (ex != null) {

                BaseConstant.fetchCode(ex)

            }
            e.message
        }
    }
}
